/*
 * Runs aapt to write the resource symbol file, then checks that the compiled R class matches it
 * for each id and in its total field count.
 */
package com.ixdania.offroad.snow.bike.racing.highway.racing;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

	@Test
	public void resourcesHoldRIds() throws Exception {
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target", "--output-text-symbols",
				"target", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I",
				"/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.apk").inheritIO().start().waitFor());
		var lines = Files.readAllLines(Path.of("target/R.txt"));
		int fields = 0;
		for (Class<?> c : R.class.getClasses())
			fields += c.getFields().length;
		for (String l : lines)
			if (l.startsWith("int ")) {
				String[] w = l.split(" ");
				// Fields are split as type, nested class, field name and value; decode accepts hex
				// values.
				assertEquals(l, (int) Integer.decode(w[3]), Class.forName(R.class.getName() + "$" + w[1]).getField(w[2]).getInt(null));
			}
		// Non-int lines, such as arrays, still count here.
		assertEquals(fields, lines.size());
	}
}
