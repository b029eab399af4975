/*
 * Runs SlhEntity inside a server started fresh for each test and checks its night spawn, its
 * hunting, its search and retreat, and its flight by day. Each test ticks the server and reads
 * positions, targets and attributes. The helpers place every Slh and player on one line at x 3.5,
 * y 65, varying only z, so the distances the tests measure run along z. slh resets the clock to
 * day before adding each Slh, so a test that needs night sets 18000 after placing its Slhs.
 */
package net.mcreator.popikpeo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.popikpeo.entity.SlhEntity;
import net.mcreator.popikpeo.init.PopikpeoModEntities;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

class SlhTest {
	/**
	 * Delta movement that makes a player count as walking in these tests; players given Vec3.ZERO
	 * stand still.
	 */
	static final Vec3 WALK = new Vec3(0, 0, 0.3);
	/**
	 * Fields are set for each test instance, so under JUnit's default per-method lifecycle every
	 * test gets its own server and overworld.
	 */
	MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
	ServerLevel level = server.overworld;

	SlhEntity slh(double z) {
		level.setDayTime(1000);
		SlhEntity s = new SlhEntity(PopikpeoModEntities.SLH.get(), level);
		s.moveTo(3.5, 65, z, 0, 0);
		// The level must accept a Slh, unlike the vanilla mobs WorldJobsTest shows being refused.
		assertTrue(level.addFreshEntity(s));
		return s;
	}

	Player player(double z, Vec3 walk) {
		Player p = server.addPlayer("p" + z, 3.5, 65, z);
		p.setDeltaMovement(walk);
		return p;
	}

	SlhEntity spawned() {
		// The first SlhEntity in the level's entity list, or null while none exists.
		return (SlhEntity) level.entities.stream().filter(e -> e instanceof SlhEntity).findFirst().orElse(null);
	}

	@Test
	void nightSpawnComesBehindThePlayerAtTheSurface() {
		Player p = player(0.5, Vec3.ZERO);
		level.setDayTime(1000);
		// Ticking from 2999 reaches 3000, yet by day no Slh may spawn.
		p.f_19797_ = 2999;
		server.tick();
		assertNull(spawned());
		level.setDayTime(18000);
		for (int i = 0; i < 60 && spawned() == null; i++) {
			// Alternating 2998 and 2999 makes every second tick reach 3000; the loop stops once a
			// Slh exists, and the count must then be 3000.
			p.f_19797_ = 2998 + i % 2;
			server.tick();
		}
		SlhEntity s = spawned();
		assertEquals(3000, p.f_19797_);
		assertEquals(3.5, s.getX(), 1e-9);
		assertEquals(65, s.getY(), 1e-9);
		// Forty blocks toward negative z from the player at 0.5 gives -39.5.
		assertEquals(-39.5, s.getZ(), 1e-9);
		assertEquals(128, s.m_21133_(Attributes.f_22277_));
	}

	@Test
	void huntsWalkingPlayersAndCallsThePack() {
		Player p = player(0.5, WALK);
		// Three nearer walkers that sneak, are creative or are spectators; the Slh at 30.5 must
		// still pick p, 30 blocks off, over the sneaker 2 blocks away.
		for (int i = 0; i < 3; i++) {
			Player q = player(32.5 + i, WALK);
			q.setShiftKeyDown(i == 0);
			q.creative = i == 1;
			q.spectator = i == 2;
		}
		SlhEntity a = slh(30.5), b = slh(60.5);
		level.setDayTime(18000);
		server.tick();
		assertSame(p, a.m_5448_());
		// b, 60 blocks from p, targets p after the same single tick.
		assertSame(p, b.m_5448_());
		b.discard();
		// last starts at -15 so that a hit on tick 0 passes the 15-tick spacing; 120 ticks leave
		// room for at most 8 hits.
		int last = -15, hits = 0;
		for (int t = 0; t < 120; t++) {
			float health = p.getHealth();
			server.tick();
			if (p.getHealth() < health) {
				assertTrue(a.distanceTo(p) <= 2.5, "" + a.distanceTo(p));
				assertTrue(t - last >= 15, t + " after " + last);
				last = t;
				hits++;
			}
		}
		assertTrue(hits >= 5, "" + hits);
	}

	@Test
	void searchesWhereAFarPlayerWasHeardThenRetreatsAndStops() {
		Player p = player(0.5, WALK);
		SlhEntity s = slh(52.5);
		level.setDayTime(18000);
		server.tick();
		p.setDeltaMovement(Vec3.ZERO);
		// p stops here, so this is the spot the Slh is expected to search around.
		Vec3 heard = p.position(), from = null, stop = null;
		int t = 0, inside = 0;
		for (; t < 3000; t++) {
			Vec3 before = s.position();
			server.tick();
			double step = s.m_20184_().length();
			// from marks where the first move faster than 0.33 per tick began, which the test
			// treats as the retreat.
			if (from == null && step > 0.33)
				from = before;
			// Before that run, the Slh may be more than 15.01 blocks from heard only until it
			// first arrives; leaving afterwards fails the test.
			if (from == null && s.position().subtract(heard).length() < 15.01)
				inside++;
			else
				assertTrue(from != null || inside == 0, "left the search at " + t);
			if (stop == null && step == 0)
				stop = s.position();
			// The loop ends when the Slh moves again after its first standstill, so t below 3000
			// proves it both stopped and set off again.
			if (stop != null && step > 0)
				break;
		}
		assertNull(s.m_5448_());
		assertTrue(inside > 40, "" + inside);
		double walked = stop.subtract(from).length();
		// With these bounds, the run from from to stop must lie between 25.8 and 114.2 blocks.
		assertTrue(walked > 40 - 14.2 && walked < 100 + 14.2, "" + walked);
		assertTrue(t < 3000);
	}

	@Test
	void fleesByDayAndIsRemovedFarAway() {
		Player p = player(0.5, Vec3.ZERO);
		// lone is 200 blocks from the only player and must be gone after one tick.
		SlhEntity s = slh(10.5), lone = slh(200.5);
		server.tick();
		assertTrue(lone.isRemoved());
		// m_21133_ with f_22279_ must read 0.75 by day and 0.3 at night.
		assertEquals(0.75, s.m_21133_(Attributes.f_22279_), 1e-9);
		level.setDayTime(18000);
		server.tick();
		assertEquals(0.3, s.m_21133_(Attributes.f_22279_), 1e-9);
		level.setDayTime(1000);
		float d = 0;
		for (int i = 0; i < 90 && !s.isRemoved(); i++) {
			d = s.distanceTo(p);
			server.tick();
		}
		assertTrue(s.isRemoved());
		// d is the distance taken before the last tick, so removal came between 120 and 121.5
		// blocks away.
		assertTrue(d >= 120 && d < 121.5, "" + d);
		Player walker = player(300.5, WALK);
		// hearing starts 10 blocks from a walking player, in daylight.
		SlhEntity hearing = slh(310.5);
		// Over several ticks, as the stroll goal may turn the Slh for one tick.
		d = hearing.distanceTo(walker);
		for (int i = 0; i < 8; i++) {
			server.tick();
			assertNull(hearing.m_5448_());
		}
		assertTrue(hearing.distanceTo(walker) > d, "" + hearing.distanceTo(walker));
	}
}
