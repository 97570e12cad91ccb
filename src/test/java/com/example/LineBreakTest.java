package com.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Runs with the working directory at target/, where the build lays out the table that
// loadMapping reads. In the expected texts | stands for U+200B.
public class LineBreakTest {

	private static String breaks(String expected) {
		return expected.replace('|', '\u200B');
	}

	@Test
	public void breaksLaoTextIntoSyllables() {
		Line_Break breaker = new Line_Break();
		assertEquals(breaks("ພາ|ສາ|ລາວ|ເປັນ|ພາ|ສາ|ທາງ|ການ"),
				breaker.LineBreaking("ພາສາລາວເປັນພາສາທາງການ"));
		assertEquals(breaks("ເກາະ|ແກະ|ຕົວະ|ເສັຽ|ເລັກ|ກວ່າ|ຂວາ|ບໍ່|ກຸ້ງ"),
				new Line_Break().LineBreaking("ເກາະແກະຕົວະເສັຽເລັກກວ່າຂວາບໍ່ກຸ້ງ"));
	}

	@Test
	public void breaksAtBoundariesWithOtherText() {
		Line_Break breaker = new Line_Break();
		assertEquals(breaks("Hello ສະ|ບາຍ|ດີ world"), breaker.LineBreaking("Hello ສະບາຍດີ world"));
		assertEquals(breaks("ABCສະ|ບາຍ|,|ດີ|."), new Line_Break().LineBreaking("ABCສະບາຍ,ດີ."));
		assertEquals(breaks("ສະ|ບາຍ"), new Line_Break().LineBreaking(breaks("ສະ|ບາຍ")));
	}

	@Test
	public void secondCallOnOneBreakerGivesItsOwnResult() {
		Line_Break breaker = new Line_Break();
		assertEquals(breaks("ສະ|ບາຍ|ດີ"), breaker.LineBreaking("ສະບາຍດີ"));
		assertEquals(breaks("ພາ|ສາ|ລາວ"), breaker.LineBreaking("ພາສາລາວ"));
	}

	@Test
	public void breaksOnlyAtOtherTextWhenTheTableIsMissing() {
		Line_Break breaker = new Line_Break();
		// The rows as loadMapping leaves them when no table file is found.
		breaker.Mapping = new int[12][];
		assertEquals(breaks("ສະບາຍ|,|ດີ"), breaker.LineBreaking("ສະບາຍ,ດີ"));
	}

	@Test
	public void sortsMarksAnywhereInTheText() {
		// Tone mark typed before the vowel above, after the fifth character.
		assertEquals(breaks("\u0EAA\u0EB0|\u0E9A\u0EB2\u0E8D|\u0EC0\u0E81\u0EBB\u0EC9\u0EB2|\u0E94\u0EB5"),
				new Line_Break().LineBreaking("\u0EAA\u0EB0\u0E9A\u0EB2\u0E8D\u0EC0\u0E81\u0EC9\u0EBB\u0EB2\u0E94\u0EB5"));
		// A run of marks that reaches the end of the text.
		assertEquals("\u0EB1", new Line_Break().LineBreaking("\u0EB1"));
	}
}
