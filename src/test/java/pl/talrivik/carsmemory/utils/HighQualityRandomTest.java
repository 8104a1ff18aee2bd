/*
 * Pins HighQualityRandom's output for seed 42, so any change to its generator steps fails the
 * comparison.
 */
package pl.talrivik.carsmemory.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HighQualityRandomTest {

	/**
	 * Expected values worked out by hand from the three steps, the multiply-with-carry one on the
	 * low 32 bits of w.
	 */
	@Test
	public void nextLongCombinesTheThreeStepsForAFixedSeed() {
		HighQualityRandom random = new HighQualityRandom(42);
		// Three successive values also check the state carried from one call to the next.
		long[] values = { random.nextLong(), random.nextLong(), random.nextLong() };
		assertArrayEquals(new long[] { 2235175048639730301L, 6425562075534813739L,
				3657314841840734556L }, values);
	}
}
