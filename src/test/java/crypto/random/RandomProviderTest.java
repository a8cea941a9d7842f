/*
 * Tests that RandomProvider.select keeps only loadable Random classes and falls back to a plain
 * Random, and that RandomHolder.init sets the shared current provider. init(null) installs a
 * default whose generators are SecureRandom.
 */
package crypto.random;

import static org.junit.Assert.*;

import java.security.SecureRandom;
import java.util.Random;
import org.junit.Test;

public class RandomProviderTest {

	@Test
	public void selectKeepsGeneratorClassesOnly() {
		// "no.such.Class" cannot load and String is not a Random, so SecureRandom is the first
		// class kept.
		RandomProvider provider = RandomProvider.select(new String[] { "no.such.Class", "java.lang.String", "java.security.SecureRandom" });
		assertEquals(SecureRandom.class, provider.getFirstClass());
		assertTrue(provider.createRandom() instanceof SecureRandom);
		// nothing usable: a plain Random
		assertEquals(Random.class, RandomProvider.select(new Class[] { Object.class }).createRandom().getClass());
	}

	@Test
	public void initSetsTheCurrentProvider() {
		RandomProvider provider = RandomProvider.select(new Class[] { Random.class });
		RandomHolder.init(provider);
		assertSame(provider, RandomHolder.currentProvider());
		// RandomHolder is static, so this state is shared with anything else that uses it.
		RandomHolder.init(null);
		assertNotSame(provider, RandomHolder.currentProvider());
		assertTrue(RandomHolder.currentProvider().createRandom() instanceof SecureRandom);
	}
}
