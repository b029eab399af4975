/*
 * Uses a client harness to check three visible behaviours. Night fog closes in, but not at eye
 * level in an f_49990_ block or in the nether. A looping lesa sound's volume follows height, cover
 * and a door, and vetka sounds are placed behind the player. Renderers pose ModelBrin and
 * ModelSluh from their animations. JUnit builds a fresh server and client for each test.
 */
package net.mcreator.popikpeo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.popikpeo.client.model.ModelBrin;
import net.mcreator.popikpeo.client.model.ModelSluh;
import net.mcreator.popikpeo.entity.PervEntity;
import net.mcreator.popikpeo.entity.SlhEntity;
import net.mcreator.popikpeo.init.PopikpeoModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

class ClientJobsTest {
	private final MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
	private final Minecraft mc = Minecraft.m_91087_();

	/**
	 * Sets the time and renders one frame, then returns the fog in the fixed order near, far, red,
	 * green, blue that the assertions index into.
	 */
	private float[] fogAt(ServerLevel level, long time) {
		level.setDayTime(time);
		mc.renderFrame(0);
		return new float[] {mc.fogNear, mc.fogFar, mc.fogRed, mc.fogGreen, mc.fogBlue};
	}

	@Test
	void nightFogClosesInOnlyInTheOverworldOutOfWater() {
		server.addPlayer("f", 3.5, 65, 3.5);
		ServerLevel world = server.overworld;
		float[] untouched = {172.8F, 192, 0.5F, 0.7F, 1};
		// At 12750 the fog is halfway from the untouched values to a near of 20 and far of 40:
		// 172.8 - (172.8 - 20) / 2 = 96.4 and 192 - (192 - 40) / 2 = 116.
		assertArrayEquals(new float[] {96.4F, 116, 0.2515F, 0.356F, 0.509F}, fogAt(world, 12750), 1e-3F);
		// Early, middle and late in the night, far must stay at 40 while near is 20 or less.
		for (long time : new long[] {13500, 18000, 22500}) {
			float[] fog = fogAt(world, time);
			assertEquals(40, fog[1], 1e-4, "far at " + time);
			assertTrue(fog[0] <= 20, "near at " + time);
		}
		assertArrayEquals(untouched, fogAt(world, 6000));
		Vec3 eye = mc.f_91074_.getEyePosition(0);
		BlockPos eyePos = BlockPos.containing(eye.x, eye.y, eye.z);
		// With f_49990_ at eye height, fog at 18000 must stay untouched; f_50016_ restores the
		// spot before the nether check.
		world.m_7731_(eyePos, Blocks.f_49990_.m_49966_(), 3);
		assertArrayEquals(untouched, fogAt(world, 18000));
		world.m_7731_(eyePos, Blocks.f_50016_.m_49966_(), 3);
		ServerLevel nether = new ServerLevel(server, Level.NETHER);
		mc.f_91073_ = new ClientLevel(nether);
		assertArrayEquals(untouched, fogAt(nether, 18000));
	}

	/**
	 * Slices the sound manager's started list from its size before the ticks, keeping only
	 * popikpeo:<sound>. A sound that keeps playing is not started again, so it is not counted.
	 */
	private List<AbstractSoundInstance> clientTicks(int ticks, String sound) {
		int from = mc.m_91106_().started.size();
		for (int i = 0; i < ticks; i++)
			mc.tick();
		return mc.m_91106_().started.subList(from, mc.m_91106_().started.size()).stream().map(AbstractSoundInstance.class::cast)
				.filter(s -> s.sound.location().equals(new ResourceLocation("popikpeo", sound))).toList();
	}

	@Test
	void windAmbienceFollowsWeatherCoverAndDoorsAndCracksBehindThePlayer() {
		mc.f_91074_ = null;
		mc.tick();
		server.addPlayer("w", 3.5, 65, 3.5);
		LocalPlayer player = mc.f_91074_;
		List<AbstractSoundInstance> started = clientTicks(300, "lesa");
		// One start in 300 ticks, looping and loud in the open.
		assertEquals(1, started.size());
		AbstractSoundInstance wind = started.get(0);
		assertTrue(wind.isLooping());
		assertTrue(wind.getVolume() > 0.75F, "open, windy: " + wind.getVolume());
		// Dropping 20 blocks to y 45 must fade the same instance below 0.01 without starting
		// another.
		player.setPos(3.5, 45, 3.5);
		assertEquals(0, clientTicks(150, "lesa").size());
		assertTrue(wind.getVolume() < 0.01F, "under 20 blocks: " + wind.getVolume());
		player.setPos(3.5, 65, 3.5);
		// A roof and an open door beside the player; closing the door must lower the same
		// instance's volume by more than 0.2.
		server.overworld.m_7731_(new BlockPos(3, 69, 3), Blocks.OAK_PLANKS.m_49966_(), 3);
		BlockPos door = new BlockPos(5, 65, 3);
		server.overworld.m_7731_(door, Blocks.OAK_DOOR.m_49966_().m_61124_(DoorBlock.f_52727_, true), 3);
		clientTicks(150, "lesa");
		float open = wind.getVolume();
		server.overworld.m_7731_(door, Blocks.OAK_DOOR.m_49966_(), 3);
		assertEquals(0, clientTicks(150, "lesa").size());
		assertTrue(wind.getVolume() < open - 0.2F, "closed " + wind.getVolume() + ", open " + open);
		player.setPos(9.5, 65, 9.5);
		List<AbstractSoundInstance> cracks = List.of();
		// Up to 16 rounds. Each clears the player for one tick, which must stop the wind, restores
		// the player so a new wind starts within a tick, and then listens 4800 ticks for vetka.
		for (int spell = 0; spell < 16 && cracks.isEmpty(); spell++) {
			mc.f_91074_ = null;
			mc.tick();
			assertFalse(mc.m_91106_().m_120403_(wind));
			mc.f_91074_ = player;
			wind = clientTicks(1, "lesa").get(0);
			cracks = clientTicks(4800, "vetka");
		}
		assertFalse(cracks.isEmpty());
		AbstractSoundInstance crack = cracks.get(0);
		// With the player at x 9.5 and z 9.5, the sound must be 5 to 10 blocks toward lower z and
		// within 3 sideways: z from -0.5 to 4.5, x from 6.5 to 12.5.
		assertTrue(crack.getZ() >= 9.5 - 10 && crack.getZ() <= 9.5 - 5 && Math.abs(crack.getX() - 9.5) <= 3, crack.getX() + " " + crack.getZ());
	}

	@Test
	@SuppressWarnings("unchecked")
	void renderersAnimateTheModelsFromTheBakedPose() {
		ServerLevel world = server.overworld;
		world.setDayTime(14000);
		PervEntity perv = PopikpeoModEntities.PERV.get().create(world);
		perv.moveTo(3.5, 65, 3.5, 0, 0);
		assertTrue(world.addFreshEntity(perv));
		SlhEntity slh = PopikpeoModEntities.SLH.get().create(world);
		slh.moveTo(9.5, 65, 9.5, 0, 0);
		// Retries adding up to 20 times in case it is refused; the loop has no body.
		for (int i = 0; i < 20 && !world.addFreshEntity(slh); i++);
		// The models come from the registered renderers, so the checks see the very parts those
		// renderers pose.
		ModelBrin<?> brin = ((MobRenderer<PervEntity, ModelBrin<PervEntity>>) mc.renderers.get(perv.getType())).m_7200_();
		ModelSluh<?> sluh = ((MobRenderer<SlhEntity, ModelSluh<SlhEntity>>) mc.renderers.get(slh.getType())).m_7200_();
		for (int tick = 1; tick <= 51; tick++) {
			server.tick();
			// At ticks 11 and 21 the perv's texture must exist under /assets. The head must read
			// 15 then 30 degrees, and the arms two thirds of that, 10 then 20, in opposite signs.
			if (tick == 11 || tick == 21) {
				ResourceLocation texture = mc.renderEntity(perv, 0);
				assertNotNull(getClass().getResource("/assets/" + texture.m_135827_() + "/" + texture.getPath()), texture.toString());
				float deg = tick == 11 ? 15 : 30;
				assertEquals(Math.toRadians(deg), brin.head.f_104204_, 1e-5);
				assertEquals(Math.toRadians(-deg * 2 / 3), brin.left_arm.f_104203_, 1e-5);
				assertEquals(Math.toRadians(deg * 2 / 3), brin.right_arm.f_104203_, 1e-5);
			}
		}
		// The slh's texture path is fixed. After another render, the body must sit at 18.25 and
		// the head angle must be positive.
		assertEquals(new ResourceLocation("popikpeo:textures/entities/texture.png"), mc.renderEntity(slh, 0));
		mc.renderEntity(slh, 0);
		assertEquals(18.25F, sluh.body.f_104201_, 1e-5);
		assertTrue(sluh.head.f_104203_ > 0);
		// Gives m_21573_() a target 11 blocks along x; after one tick the legs must be non-zero
		// and exact opposites.
		slh.m_21573_().m_26519_(20.5, 65, 9.5, 1);
		server.tick();
		mc.renderEntity(slh, 0);
		assertNotEquals(0, sluh.left_leg.f_104203_);
		assertEquals(-sluh.left_leg.f_104203_, sluh.right_leg.f_104203_, 1e-5);
	}
}
