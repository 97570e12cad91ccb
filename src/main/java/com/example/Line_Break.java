/*
 * Marks break points within and around runs of characters whose code points lie in 3713 to 3805,
 * and returns the text with a zero width space after each marked character. The constructor loads
 * twelve code point tables from a binary file. Each LineBreaking call copies the text into LaoChar
 * entries, and controller then runs classifyInput, filterInput, reOrder, testConditions and
 * unFilterInput in that order. These steps tag entries with class codes, copy the in-range ones
 * into list, sort runs by W, match patterns that set breaks and weights, and write list back. The
 * steps pass data through fields such as Mapping, input, list, start and oFlag, so each depends on
 * the one before, and calls on one object must not overlap.
 */
package com.example;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

/**
 * Holds the tables loaded once by the constructor and the working arrays of the latest call. Each
 * call rebuilds input and list and resets count, start and oFlag, so nothing from an earlier call
 * is read again.
 */
public class Line_Break {

	// The whole of Line Breaking Algorithm for Lao Chars

	// All Variables for Linebreaking Algorithm
	int[][] Mapping = new int[12][];
	/**
	 * One LaoChar per text character plus one extra trailing entry. After unFilterInput the
	 * in-range positions hold the list objects themselves, and LineBreaking builds its output from
	 * this array.
	 */
	LaoChar[] input;
	/**
	 * The in-range entries of input in text order, followed by two spare entries. The condition
	 * methods read list[start + 1] beyond the current entry, and conditionEleven reads list[sp +
	 * 2].
	 */
	LaoChar[] list;
	/**
	 * Set to the text length in controller, then reused by filterInput, first as the number of
	 * in-range entries and then as the write index into list.
	 */
	int count = 0;
	/**
	 * Set to 1 by a condition method when it accepts certain optional entries after its required
	 * part. testConditions copies it into maxFlag for the winning match and then clears it.
	 */
	int oFlag = 0;
	/**
	 * Cursor into list, shared by testConditions and every condition method. A condition reads
	 * from list[start] and moves it past each entry it accepts, so when it returns, start - 1 is
	 * the last accepted entry.
	 */
	int start = 0;

	/**
	 * Loads the tables once. If no table file exists, only a dialog is shown and the object stays
	 * usable with null table rows; any exception during loading ends the process with status 1.
	 */
	public Line_Break() {
		try {
			if (loadMapping() == 0)
				JOptionPane.showMessageDialog(null,
						"File linebreakalgo.txt does not exist");

		} catch (Exception ex) {
			System.out.println(ex);
			System.exit(1);
		}

	}

	/**
	 * Returns the text with a zero width space after each character the pipeline marked with B 1,
	 * except where that character or the next one is a space or an existing zero width space.
	 * Example with no reordering: five in-range characters whose best patterns end at index 2 and
	 * then at index 4 mark list[2] and list[4]. The output is the first three characters, one zero
	 * width space, then the last two; the mark on index 4 adds nothing because it is the last
	 * character.
	 */
	public String LineBreaking(String text) {
		String output = "";
		// These collLaoChar entries carry the characters into controller, which copies B and W
		// back onto them; the output below is read from the field input instead.
		collLaoChar[] input1 = new collLaoChar[text.length()];

		for (int i = 0; i <= input1.length - 1; i++) {
			input1[i] = new collLaoChar();
		}

		// charAt works on UTF-16 units, so a supplementary character takes two entries.
		for (int i = 0; i <= input1.length - 1; i++) {
			char test = text.charAt(i);
			input1[i].setU(test);
		}

		controller(input1);

		output = "";
		// input now holds the characters in reordered positions, since unFilterInput wrote list
		// entries back into it. Its extra last entry is not part of the text.
		for (int i = 0; i <= input.length - 2; i++) {
			char test = (char) input[i].getU();
			output = output + test;
			// Insert a zero width space at a break unless a space or break is already adjacent
			if (input[i].getB() == 1) {
				if ((input[i].getU() != 32)
						&& (input[i].getU() != 8203)) {
					// A break on the last character of the text adds nothing.
					if ((i < (input.length - 2))
							&& (input[i + 1].getU() != 32)
							&& (input[i + 1].getU() != 8203)) {
						// parseInt of hex 200B gives 8203, the same value the checks above treat
						// as an existing zero width space.
						int zeroWidthSpace = Integer.parseInt("200B", 16);
						output = output + (char) zeroWidthSpace;
					}
				}
			}
		}
		return output;
	}

	/**
	 * Copies the characters into a fresh input array one longer than the text and runs the five
	 * steps in the order each depends on. It then copies the resulting B and W values back onto
	 * the caller's array. Any exception is printed and ends the process.
	 */
	private void controller(collLaoChar[] array) {
		try {
			int i = 0;

			count = array.length;

			// User to input Mapping
			input = new LaoChar[count + 1];
			// Every entry, including the extra one at index count, is created so that later steps
			// can call its getters; the extra one receives no U from the text.
			for (i = 0; i <= count; i++) {
				input[i] = new LaoChar();
			}
			for (i = 0; i <= count - 1; i++) {
				input[i].setU(array[i].getU());
			}

			// classifyInput must run first, because filterInput copies the class codes and W
			// values it sets into list.
			classifyInput();
			filterInput();
			// reOrder runs before testConditions, so the patterns are matched against the sorted
			// entries.
			reOrder();
			testConditions();
			// unFilterInput must come last: it places the list objects, carrying the breaks and
			// weights from testConditions, back into input.
			unFilterInput();

			// input to User Mapping
			for (i = 0; i <= array.length - 1; i++) {
				// Only the first array.length entries are copied back; the extra entry of input is
				// not.
				array[i].setB(input[i].getB());
				array[i].setW(input[i].getW());
			}

		} catch (Exception ex) {
			System.out.println(ex);
			System.exit(1);
		}

	}

	/**
	 * Allocates the twelve table rows with fixed lengths 5, 1, 29, 4, 2, 7, 4, 3, 3, 8, 6 and 3,
	 * which is 75 entries in all. The loop bounds in loadMapping and classifyInput match these
	 * lengths exactly.
	 */
	private void initMapping() {
		Mapping[0] = new int[5];
		Mapping[1] = new int[1];
		Mapping[2] = new int[29];
		Mapping[3] = new int[4];
		Mapping[4] = new int[2];
		Mapping[5] = new int[7];
		Mapping[6] = new int[4];
		Mapping[7] = new int[3];
		Mapping[8] = new int[3];
		Mapping[9] = new int[8];
		Mapping[10] = new int[6];
		Mapping[11] = new int[3];
	}

	/**
	 * Tries three fixed absolute paths in turn and keeps the first one that exists. It returns 1
	 * after reading every row and 0 when no file exists. The layout it reads is 2 header bytes,
	 * then 75 entries of two bytes each, with 4 skipped bytes between consecutive rows: 2 + 150 +
	 * 11 * 4 = 196 bytes.
	 */
	private byte loadMapping() {

		String sysDir = "C:/Program Files/Lao OpenOffice Plugin/linebreakalgo.txt";
		File f = new File(sysDir);

		if (!f.exists()) {
			f = new File("D:/Program Files/Lao OpenOffice Plugin/linebreakalgo.txt");
			if (!f.exists()) {
				f = new File("E:/Program Files/Lao OpenOffice Plugin/linebreakalgo.txt");
			}
		}

		if (f.exists()) {
			try {
				FileInputStream inp = new FileInputStream(f);
				// Rows are allocated only here, so a missing file leaves Mapping[0] null, which
				// classifyInput checks.
				initMapping();

				// After a 2 byte header, each table holds 16-bit little-endian
				// code points; tables are separated by 4 bytes
				inp.read();
				inp.read();
				for (int i = 0; i <= 4; i++) {
					// Low byte first: bytes 0x81 then 0x0E give 129 + 14 * 256 = 3713.
					Mapping[0][i] = inp.read() + inp.read() * 256;
				}
				// Four separator bytes between rows are read and dropped; no separator is read
				// after the last row.
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 0; i++) {
					Mapping[1][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 28; i++) {
					Mapping[2][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 3; i++) {
					Mapping[3][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 1; i++) {
					Mapping[4][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 6; i++) {
					Mapping[5][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 3; i++) {
					Mapping[6][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 2; i++) {
					Mapping[7][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 2; i++) {
					Mapping[8][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 7; i++) {
					Mapping[9][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 5; i++) {
					Mapping[10][i] = inp.read() + inp.read() * 256;
				}
				for (int i = 0; i <= 3; i++)
					inp.read();

				for (int i = 0; i <= 2; i++) {
					Mapping[11][i] = inp.read() + inp.read() * 256;
				}

				inp.close();
				return 1;
			} catch (Exception e) {
				// An open or read failure ends the process instead of returning with partly filled
				// rows.
				System.out.println(e);
				System.exit(1);
			}
		}
		return 0;
	}

	/**
	 * Tags each input entry with class codes by comparing its U value against every table row.
	 * Each match passes a code and the running count index to setPB1, so a value found in several
	 * rows collects several codes. Later steps read these codes back from getPB slots 0 to 3.
	 */
	private void classifyInput() {
		int index = 0;
		int j = 0;

		// With no table file the rows are null and nothing is classified, so no syllable breaks
		// are found and only the breaks next to other text are made.
		if (Mapping[0] == null)
			return;

		for (int i = 0; i <= input.length - 1; i++) {
			// index restarts for each entry, so the match count is per character.
			index = 0;

			for (j = 0; j <= 4; j++) {
				if (input[i].getU() == Mapping[0][j]) {
					// Row 0 position j becomes code j + 1, so codes 1 to 5 are the leading classes
					// that several conditions require first.
					input[i].setPB1(j + 1, index);
					index++;
				}
			}

			for (j = 0; j <= 0; j++) {
				if (input[i].getU() == Mapping[1][j]) {
					// Code 51 is accepted by the condition methods only when the entry after it
					// has a first code of 30, 70, 120, 190, 210, 220 or 230.
					input[i].setPB1(51, index);
					index++;
				}
			}
			for (j = 0; j <= 28; j++) {
				if (input[i].getU() == Mapping[2][j]) {
					// Position j gives j * 10, so every row 2 entry carries a multiple of 10,
					// including 0 at position 0. reOrder and the condition methods find these
					// entries by testing code % 10 == 0.
					input[i].setPB1(j * 10, index);
					index++;
				}
			}

			for (j = 0; j <= 3; j++) {
				if (input[i].getU() == Mapping[3][j]) {
					input[i].setPB1(52, index);
					index++;
				}
				// This test does not depend on j or on a table match: code point 3772 gets W 1
				// whether or not it appears in row 3.
				if (input[i].getU() == 3772) {
					input[i].setW(1);
				}
			}

			for (j = 0; j <= 1; j++) {
				if (input[i].getU() == Mapping[4][j]) {
					input[i].setPB1(53, index);
					index++;
					// Row 4 gives code 53 and W 2; W is the key that reOrder sorts by.
					input[i].setW(2);
				}
			}

			for (j = 0; j <= 6; j++) {
				if (input[i].getU() == Mapping[5][j]) {
					// Row 5 gives codes 11 to 17 and W 3.
					input[i].setPB1(j + 11, index);
					index++;
					input[i].setW(3);
				}
			}

			for (j = 0; j <= 3; j++) {
				if (input[i].getU() == Mapping[6][j]) {
					// Row 6 gives code 54 and W 4.
					input[i].setPB1(54, index);
					index++;
					input[i].setW(4);
				}
			}

			for (j = 0; j <= 2; j++) {
				if (input[i].getU() == Mapping[7][j]) {
					input[i].setPB1(j + 21, index);
					index++;
				}
				// Code point 3773 gets W 5 whether or not it is in row 7; row 7 itself gives codes
				// 21 to 23.
				if (input[i].getU() == 3773) {
					input[i].setW(5);
				}
			}

			for (j = 0; j <= 2; j++) {
				if (input[i].getU() == Mapping[8][j]) {
					input[i].setPB1(j + 31, index);
					index++;
				}
				// Code point 3762 gets W 6 whether or not it is in row 8; row 8 gives codes 31 to
				// 33.
				if (input[i].getU() == 3762) {
					input[i].setW(6);
				}
			}

			for (j = 0; j <= 7; j++) {
				if (input[i].getU() == Mapping[9][j]) {
					// Row 9 gives 55. The conditions test it only in slots 1 to 3, so it counts
					// only when it follows an earlier code on the same character.
					input[i].setPB1(55, index);
					index++;
				}
			}

			for (j = 0; j <= 5; j++) {
				if (input[i].getU() == Mapping[10][j]) {
					// Row 10 gives 56, which the conditions accept only when the next entry's
					// first code is 43.
					input[i].setPB1(56, index);
					index++;
				}
			}

			for (j = 0; j <= 2; j++) {
				if (input[i].getU() == Mapping[11][j]) {
					// Row 11 gives codes 41 to 43, which the conditions accept as a final entry
					// with W 300.
					input[i].setPB1(j + 41, index);
					index++;
				}
			}
		}
	}

	/**
	 * Builds list from the input entries whose U lies in 3713 to 3805, storing each one's input
	 * index with setPS. It also sets B on entries at the edges between such runs and other
	 * characters. Two passes are needed: the first counts the entries, so list can be sized count
	 * + 2 before the second copies into it.
	 */
	private void filterInput() {
		int i = 0;

		count = 0;
		for (i = 0; i <= input.length - 1; i++) {
			if (input[i].getU() >= 3713
					&& input[i].getU() <= 3805) {
				count++;
			}
		}

		// Two spare entries follow the real ones; testConditions stops at list.length - 2 and
		// unFilterInput skips them.
		list = new LaoChar[count + 2];

		// Allocating Memory for list
		for (i = 0; i <= list.length - 1; i++) {
			list[i] = new LaoChar();
		}

		// Copy Lao characters into list and mark breaks next to non-Lao characters
		count = 0;
		for (i = 0; i <= input.length - 1; i++) {
			if (input[i].getU() >= 3713
					&& input[i].getU() <= 3805) {
				list[count].setU(input[i].getU());
				list[count].setW(input[i].getW());
				// PS holds the original input index. bubbleSort keeps it tied to the list slot,
				// and unFilterInput uses it to write the entry back.
				list[count].setPS(i);
				list[count].setPB(input[i].getPB());
				count++;
			} else if (count != 0) {
				// Reached only for characters outside the range, and only after at least one
				// in-range character has been copied, so text before the first in-range character
				// gets no breaks. For in-range A, non-space X and in-range C at indexes 0 to 2: at
				// i = 1, A gets B 1 and so does X because C follows, giving a zero width space
				// after A and after X.
				if (input[i - 1].getU() >= 3713
						&& input[i - 1].getU() <= 3805) {
					input[i - 1].setB(1);
				}
				// Guards the last entry of input, which has no successor.
				if (i + 1 <= input.length - 1) {
					if (input[i + 1].getU() >= 3713
							&& input[i + 1].getU() <= 3805) {
						input[i].setB(1);
					}
				}
			}
		}
	}

	/**
	 * Finds runs in list that begin at an entry whose first code is 52, 53, 54, 11 to 17, 23 or
	 * 31. It sorts each run into ascending W with bubbleSort before testConditions matches
	 * patterns.
	 */
	private void reOrder() {
		int last = 0;
		int strt = 0;
		int i = 0;

		for (i = 0; i <= list.length - 1; i++) {
			int[] storePB = new int[4];
			storePB = list[i].getPB();

			if (storePB[0] == 52 || storePB[0] == 53 || storePB[0] == 54
					|| storePB[0] >= 11 && storePB[0] <= 17
					|| storePB[0] == 23 || storePB[0] == 31) {
				// The run includes strt because the while loop checks this same entry first and
				// its first code is none of the stop codes. If one of its other slots holds a
				// multiple of 10, however, last equals strt and nothing is sorted.
				strt = i;
				// The run ends at the first entry with a multiple-of-10 code in any slot, first
				// class 32, 33, 41, 42, 43 or 1 to 5, or at the last entry of list.
				while (!(storePB[0] % 10 == 0 || storePB[1] % 10 == 0
						|| storePB[2] % 10 == 0 || storePB[3] % 10 == 0
						|| storePB[0] == 32 || storePB[0] == 33
						|| storePB[0] == 41 || storePB[0] == 42
						|| storePB[0] == 43 || i >= list.length - 1 || storePB[0] >= 1
						&& storePB[0] <= 5)) {
					// This advances the for loop's own counter, so after a run the outer loop
					// resumes past last and never tests the stop entry as the start of a new run.
					i++;
					storePB = list[i].getPB();
				}
				last = i;
				// last - 1 leaves out the stop entry. Example: first codes 52, 13 and 20 at
				// indexes 4, 5 and 6, with no other slot a multiple of 10, give strt 4, last 6 and
				// a sort of entries 4 to 5.
				bubbleSort(strt, last - 1);
			}
		}
	}

	/**
	 * Sorts list[start] to list[last] inclusive into ascending W using full passes of adjacent
	 * swaps. Entries with equal W are never swapped, so they keep their order. A range of one
	 * entry, or one where last is below start, is left unchanged.
	 */
	private void bubbleSort(int start, int last) {
		int t = 0;
		int j = 0;
		int i = 0;
		LaoChar temp = new LaoChar();

		if (start != last) {
			for (i = start; i <= last - 1; i++) {

				for (j = start; j <= last - 1; j++) {
					if (list[j].getW() > list[j + 1].getW()) {
						// PS values are swapped before the objects, so each slot keeps its
						// original PS. The object moved from slot 5 to slot 4 then carries the PS
						// that slot 4 had, which is how the new order reaches the text positions
						// in unFilterInput.
						t = list[j].getPS();
						list[j].setPS(list[j + 1].getPS());
						list[j + 1].setPS(t);
						temp = list[j];
						list[j] = list[j + 1];
						list[j + 1] = temp;
					}
				}
			}
		}
	}

	// ********** THE BELOW ARE ALL THE CONDITIONS : 1....15 ************

	private int conditionOne(int collBit) {
		// Each condition method tries one pattern starting at list[start]. It moves start past
		// each entry it accepts and returns 1 once the required part is found, otherwise 0. With
		// collBit 1 it also sets W on accepted entries; with collBit 0 it changes only start and
		// oFlag. The shared prefix is a leading class where required, an optional 51 entry, a
		// required entry with a multiple of 10 in slot 0 or 1 (W 0), and an optional 52 entry (W
		// 2). Here the leading class is 1, 2 or 3.
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 1 || stList[0] == 2 || stList[0] == 3) {
			// Leading classes get W equal to 20 plus their code, so 21 to 23 here.
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			// A 51 entry not taken here is left for the multiple-of-10 test below, where it fails
			// unless its slot 1 holds a multiple of 10.
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			// Once this entry is accepted, flag becomes 1, so every later step is optional and
			// only sets oFlag.
			if ((stList[0] % 10) == 0 || (stList[1] % 10) == 0) {
				if (collBit == 1)
					list[start].setW(0);
				start++;
				flag = 1;

				stList = list[start].getPB();
				// The optional steps below are each tried once, in this fixed order; an entry that
				// could match an earlier step but appears later ends the match.
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 11 || stList[0] == 12) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				// 54 gets W 250, 55 in slots 1 to 3 and a 56 followed by 43 get W 200, and 41 to
				// 43 get W 300.
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 31) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				stList2 = list[start + 1].getPB();
				// The 56 entry is taken only when the entry after it starts with 43; the next step
				// then takes the 43 with W 300.
				if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
					if (collBit == 1)
						list[start].setW(300);
					start++;
					oFlag = 1;
				}
			}
		}
		// start now points just past the last accepted entry even when flag is 0; testConditions
		// resets start before each try.
		return flag;
	}

	/**
	 * Leading class 1 and the prefix, then a required 13 or 14, an optional 54, and an entry with
	 * 22 in slot 1 before the method returns 1. The optional 55, 56-before-43 and 41 to 43 entries
	 * after that set oFlag.
	 */
	private int conditionTwo(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 1) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10) == 0 || stList[1] % 10 == 0) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 13 || stList[0] == 14) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;

					stList = list[start].getPB();
					if (stList[0] == 54) {
						if (collBit == 1)
							list[start].setW(250);
						start++;
					}

					stList = list[start].getPB();
					// 22 is looked for in slot 1 only, so it must follow another code on the same
					// character, and 20 + 22 gives W 42.
					if (stList[1] == 22) {
						if (collBit == 1)
							list[start].setW(20 + stList[1]);
						start++;
						flag = 1;

						stList = list[start].getPB();
						if (stList[1] == 55 || stList[2] == 55
								|| stList[3] == 55) {
							if (collBit == 1)
								list[start].setW(200);
							start++;
							oFlag = 1;
						}

						stList = list[start].getPB();
						stList2 = list[start + 1].getPB();
						if ((stList[0] == 56 || stList[1] == 56)
								&& stList2[0] == 43) {
							if (collBit == 1)
								list[start].setW(200);
							start++;
							oFlag = 1;
						}

						stList = list[start].getPB();
						if (stList[0] == 41 || stList[0] == 42
								|| stList[0] == 43) {
							if (collBit == 1)
								list[start].setW(300);
							start++;
							oFlag = 1;
						}

					}
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 1 and the prefix, then an optional 31 (W 51) and a required 32 (W 52) as the
	 * final entry. Nothing after the 32 is taken, and oFlag is never set.
	 */
	private int conditionThree(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 1) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10) == 0 || (stList[1] % 10) == 0) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 31) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 32) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					flag = 1;
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 1 and the prefix, then a required 16 (W 36), an optional 54 and a required 31
	 * (W 51) for a return of 1. After that, the optional 55, 56-before-43 and 41 to 43 entries set
	 * oFlag.
	 */
	private int conditionFour(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 1) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10) == 0 || (stList[1] % 10) == 0) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 16) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;

					stList = list[start].getPB();
					if (stList[0] == 54) {
						if (collBit == 1)
							list[start].setW(250);
						start++;
					}

					stList = list[start].getPB();
					if (stList[0] == 31) {
						if (collBit == 1)
							list[start].setW(20 + stList[0]);
						start++;
						flag = 1;

						stList = list[start].getPB();
						if (stList[1] == 55 || stList[2] == 55
								|| stList[3] == 55) {
							if (collBit == 1)
								list[start].setW(200);
							start++;
							oFlag = 1;
						}

						stList = list[start].getPB();
						stList2 = list[start + 1].getPB();
						if ((stList[0] == 56 || stList[1] == 56)
								&& stList2[0] == 43) {
							if (collBit == 1)
								list[start].setW(200);
							start++;
							oFlag = 1;
						}

						stList = list[start].getPB();
						if (stList[0] == 41 || stList[0] == 42
								|| stList[0] == 43) {
							if (collBit == 1)
								list[start].setW(300);
							start++;
							oFlag = 1;
						}

					}
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 1 or 2 and the prefix, then a required 17 (W 37), an optional 54, and a
	 * required entry with 55 in slots 1 to 3 (W 200). After that only the 56-before-43 and 41 to
	 * 43 steps remain, each setting oFlag.
	 */
	private int conditionFive(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 1 || stList[0] == 2) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 17) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;

					stList = list[start].getPB();
					if (stList[0] == 54) {
						if (collBit == 1)
							list[start].setW(250);
						start++;
					}

					stList = list[start].getPB();
					if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
						if (collBit == 1)
							list[start].setW(200);
						start++;
						flag = 1;

						stList = list[start].getPB();
						stList2 = list[start + 1].getPB();
						if ((stList[0] == 56 || stList[1] == 56)
								&& stList2[0] == 43) {
							if (collBit == 1)
								list[start].setW(200);
							start++;
							oFlag = 1;
						}

						stList = list[start].getPB();
						if (stList[0] == 41 || stList[0] == 42
								|| stList[0] == 43) {
							if (collBit == 1)
								list[start].setW(300);
							start++;
							oFlag = 1;
						}

					}
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 1 and the prefix, then an optional 17 and an optional 54, and finally a
	 * required 23 (W 43). This one sets flag before moving start, with the same result, and never
	 * sets oFlag.
	 */
	private int conditionThirteen(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 1) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 17) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 23) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					flag = 1;
					start++;
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 3 only and the prefix, then a required 17, which alone gives 1. An optional 54
	 * and an optional 55 entry may follow, but here they leave oFlag unchanged.
	 */
	private int conditionFourteen(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 3) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 17) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					flag = 1;
					start++;

					stList = list[start].getPB();
					if (stList[0] == 54) {
						if (collBit == 1)
							list[start].setW(250);
						start++;
					}

					stList = list[start].getPB();
					if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
						if (collBit == 1)
							list[start].setW(200);
						start++;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 2 or 3 and the prefix, then an optional 54 and a required 32 (W 52) as the
	 * last entry; oFlag is never set.
	 */
	private int conditionSix(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 2 || stList[0] == 3) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
				if (collBit == 1)
					list[start].setW(0);
				start++;

				stList = list[start].getPB();
				if ((stList[0] == 52) || (stList[1] == 52)) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
				}

				stList = list[start].getPB();
				if (stList[0] == 32) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					flag = 1;
				}
			}
		}
		return flag;
	}

	/**
	 * Leading class 4 or 5 (W 24 or 25) and the prefix entry with a multiple of 10 are enough to
	 * return 1. The 52 step sets flag again rather than oFlag, while 54, a slot 2 code 21 (W 41),
	 * 56-before-43 and 41 to 43 each set oFlag.
	 */
	private int conditionSeven(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 4 || stList[0] == 5) {
			if (collBit == 1)
				list[start].setW(20 + stList[0]);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 51) {
				stList2 = list[start + 1].getPB();

				if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
						|| stList2[0] == 190 || stList2[0] == 210
						|| stList2[0] == 220 || stList2[0] == 230) {
					if (collBit == 1)
						list[start].setW(1);
					start++;
				}
			}

			stList = list[start].getPB();
			if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
				if (collBit == 1)
					list[start].setW(0);
				start++;
				flag = 1;

				stList = list[start].getPB();
				if (stList[0] == 52 || stList[1] == 52) {
					if (collBit == 1)
						list[start].setW(2);
					start++;
					flag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[2] == 21) {
					if (collBit == 1)
						list[start].setW(20 + stList[2]);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				stList2 = list[start + 1].getPB();
				if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
					if (collBit == 1)
						list[start].setW(300);
					start++;
					oFlag = 1;
				}
			}
		}
		return flag;
	}

	/**
	 * No leading class: an optional 51, the multiple-of-10 entry and an optional 52, then a
	 * required 53 whose W is 53 - 27 = 26. After that, the optional 54, 55, 56-before-43 and 41 to
	 * 43 steps set oFlag.
	 */
	private int conditionEight(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 51) {
			stList2 = list[start + 1].getPB();

			if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
					|| stList2[0] == 190 || stList2[0] == 210
					|| stList2[0] == 220 || stList2[0] == 230) {
				if (collBit == 1)
					list[start].setW(1);
				start++;
			}
		}

		stList = list[start].getPB();
		if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
			if (collBit == 1)
				list[start].setW(0);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 52 || stList[1] == 52) {
				if (collBit == 1)
					list[start].setW(2);
				start++;
			}

			stList = list[start].getPB();
			if (stList[0] == 53) {
				if (collBit == 1)
					list[start].setW(stList[0] - 27);
				start++;
				flag = 1;

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				stList2 = list[start + 1].getPB();
				if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
					if (collBit == 1)
						list[start].setW(300);
					start++;
					oFlag = 1;
				}
			}
		}
		return flag;
	}

	/**
	 * No leading class. After the prefix, one of 11 to 15 (W 31 to 35) is required; then an
	 * optional 54, 31, 55, 56-before-43 and 41 to 43 each set oFlag.
	 */
	private int conditionNine(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 51) {
			stList2 = list[start + 1].getPB();

			if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
					|| stList2[0] == 190 || stList2[0] == 210
					|| stList2[0] == 220 || stList2[0] == 230) {
				if (collBit == 1)
					list[start].setW(1);
				start++;
			}
		}

		stList = list[start].getPB();
		if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
			if (collBit == 1)
				list[start].setW(0);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 52 || stList[1] == 52) {
				if (collBit == 1)
					list[start].setW(2);
				start++;
			}

			stList = list[start].getPB();
			if (stList[0] >= 11 && stList[0] <= 15) {
				if (collBit == 1)
					list[start].setW(20 + stList[0]);
				start++;
				flag = 1;

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 31) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				stList2 = list[start + 1].getPB();
				if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
					if (collBit == 1)
						list[start].setW(300);
					start++;
					oFlag = 1;
				}
			}
		}
		return flag;
	}

	/**
	 * No leading class. After the prefix come 16 or 17, an optional 54, a slot 2 code 21 taken
	 * only when the earlier entry was 17, and finally a required 55 entry that gives 1.
	 */
	private int conditionTen(int collBit) {
		int chk = 0;
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 51) {
			stList2 = list[start + 1].getPB();

			if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
					|| stList2[0] == 190 || stList2[0] == 210
					|| stList2[0] == 220 || stList2[0] == 230) {
				if (collBit == 1)
					list[start].setW(1);
				start++;
			}
		}

		stList = list[start].getPB();
		if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
			if (collBit == 1)
				list[start].setW(0);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 52 || stList[1] == 52) {
				if (collBit == 1)
					list[start].setW(2);
				start++;
			}

			stList = list[start].getPB();
			if (stList[0] == 16 || stList[0] == 17) {
				// chk records the 17 because stList is overwritten before the slot 2 test.
				if (stList[0] == 17)
					chk = 1;
				if (collBit == 1)
					list[start].setW(20 + stList[0]);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
				}

				stList = list[start].getPB();
				if (chk == 1 && stList[2] == 21) {
					if (collBit == 1)
						list[start].setW(20 + stList[2]);
					start++;
				}

				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					flag = 1;

					stList = list[start].getPB();
					stList2 = list[start + 1].getPB();
					if ((stList[0] == 56 || stList[1] == 56)
							&& stList2[0] == 43) {
						if (collBit == 1)
							list[start].setW(200);
						start++;
						oFlag = 1;
					}

					stList = list[start].getPB();
					if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
						if (collBit == 1)
							list[start].setW(300);
						start++;
						oFlag = 1;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * No leading class. After the prefix, 16, an optional 54, a required slot 2 code 21 and a
	 * required 32 give 1; nothing is taken after the 32.
	 */
	private int conditionFifteen(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 51) {
			stList2 = list[start + 1].getPB();

			if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
					|| stList2[0] == 190 || stList2[0] == 210
					|| stList2[0] == 220 || stList2[0] == 230) {
				if (collBit == 1)
					list[start].setW(1);
				start++;
			}
		}

		stList = list[start].getPB();
		if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
			if (collBit == 1)
				list[start].setW(0);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 52 || stList[1] == 52) {
				if (collBit == 1)
					list[start].setW(2);
				start++;
			}

			stList = list[start].getPB();
			if (stList[0] == 16) {
				if (collBit == 1)
					list[start].setW(20 + stList[0]);
				start++;

				stList = list[start].getPB();
				if (stList[0] == 54) {
					if (collBit == 1)
						list[start].setW(250);
					start++;
				}

				stList = list[start].getPB();
				if (stList[2] == 21) {
					if (collBit == 1)
						list[start].setW(20 + stList[2]);
					start++;

					stList = list[start].getPB();
					if (stList[0] == 32) {
						if (collBit == 1)
							list[start].setW(20 + stList[0]);
						start++;
						flag = 1;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * No leading class. After the multiple-of-10 entry and an optional 54, it returns 1 on an
	 * entry with 21 in slot 2, or on one with 22 in slot 1 or 23 first. Its 52 step looks ahead
	 * first, because one entry can carry both 52 and a slot 2 code 21.
	 */
	private int conditionEleven(int collBit) {
		int flag = 0;
		int sp = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];
		int[] stList3 = new int[4];
		int[] stList4 = new int[4];
		int[] stList5 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 51) {
			stList2 = list[start + 1].getPB();
			if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
					|| stList2[0] == 190 || stList2[0] == 210
					|| stList2[0] == 220 || stList2[0] == 230) {
				if (collBit == 1)
					list[start].setW(1);
				start++;
			}
		}

		stList = list[start].getPB();
		if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
			if (collBit == 1)
				list[start].setW(0);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 52 || stList[1] == 52) {
				// Look ahead before accepting this character
				sp = start;
				stList3 = list[sp].getPB();
				stList4 = list[sp + 1].getPB();

				// If the 52 entry also has 21 in slot 2, it is taken as 52 only when one of two
				// things follows past one optional 54: another slot 2 code 21 with a 55 entry
				// after it, or an entry with 23 first or 22 in slot 1. Otherwise it is left for
				// the slot 2 test below, which takes it as the 21 entry.
				if (stList3[2] == 21) {
					if (stList4[0] == 54)
						sp++;
					stList4 = list[sp + 1].getPB();

					if (stList4[2] == 21) {
						stList5 = list[sp + 2].getPB();
						if ((stList5[1] == 55) || (stList5[2] == 55)
								|| (stList5[3] == 55)) {
							if (collBit == 1)
								list[start].setW(2);
							start++;
						}
					} else if (stList4[0] == 23 || stList4[1] == 22) {
						if (collBit == 1)
							list[start].setW(2);
						start++;
					}
				} else {
					// An entry without a slot 2 code 21 is taken as 52 at once.
					if (collBit == 1)
						list[start].setW(2);
					start++;
				}
			}

			stList = list[start].getPB();
			if (stList[0] == 54) {
				if (collBit == 1)
					list[start].setW(250);
				start++;
			}

			stList = list[start].getPB();
			if (stList[2] == 21) {
				if (collBit == 1)
					list[start].setW(20 + stList[2]);
				start++;
				flag = 1;

				stList = list[start].getPB();
				// After the 21 entry, a 31 or a 23 is taken with W 51 or 43 and sets oFlag.
				if (stList[0] == 31) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					oFlag = 1;
				} else if (stList[0] == 23 || stList[0] == 31) {
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					start++;
					oFlag = 1;
				} else if (stList[0] == 33) {
					// A following 33 gets W 53 when collBit is 1, but flag and oFlag are cleared
					// and start does not move. The result is therefore 0 unless that same entry
					// also carries 55 in slots 1 to 3, in which case it is taken with W 200 and
					// flag is set back to 1.
					if (collBit == 1)
						list[start].setW(20 + stList[0]);
					flag = 0;
					oFlag = 0;

					if ((stList[1] == 55) || (stList[2] == 55)
							|| (stList[3] == 55)) {
						if (collBit == 1)
							list[start].setW(200);
						start++;
						flag = 1;
					}
				}

				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				stList2 = list[start + 1].getPB();
				if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
					if (collBit == 1)
						list[start].setW(300);
					start++;
					oFlag = 1;
				}

			} else if ((stList[1] == 22) || (stList[0] == 23)) {
				// W comes from the first of these that is present: a slot 2 code 21 gives 41, a
				// slot 1 code 22 gives 42, and otherwise the first code 23 gives 43.
				if (collBit == 1) {
					if (stList[2] == 21)
						list[start].setW(20 + stList[2]);
					else if (stList[1] == 22)
						list[start].setW(20 + stList[1]);
					else
						list[start].setW(20 + stList[0]);
				}
				start++;
				flag = 1;

				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				stList2 = list[start + 1].getPB();
				if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}

				stList = list[start].getPB();
				if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
					if (collBit == 1)
						list[start].setW(300);
					start++;
					oFlag = 1;
				}
			}
		}
		return flag;
	}

	/**
	 * No leading class. After the prefix, an optional 54 and an optional entry with 21, 22 or 23:
	 * a 32 returns 1 at once, a 31 gives 1 after an optional 55, and a 33 gives 1. With a 31 or
	 * 33, or with none of the three, the 56-before-43 and 41 to 43 steps are still tried and set
	 * oFlag.
	 */
	private int conditionTwelve(int collBit) {
		int flag = 0;
		int[] stList = new int[4];
		int[] stList2 = new int[4];

		stList = list[start].getPB();
		if (stList[0] == 51) {
			stList2 = list[start + 1].getPB();

			if (stList2[0] == 30 || stList2[0] == 70 || stList2[0] == 120
					|| stList2[0] == 190 || stList2[0] == 210
					|| stList2[0] == 220 || stList2[0] == 230) {
				if (collBit == 1)
					list[start].setW(1);
				start++;
			}
		}

		stList = list[start].getPB();
		if ((stList[0] % 10 == 0) || (stList[1] % 10 == 0)) {
			if (collBit == 1)
				list[start].setW(0);
			start++;

			stList = list[start].getPB();
			if (stList[0] == 52 || stList[1] == 52) {
				if (collBit == 1)
					list[start].setW(2);
				start++;
			}

			stList = list[start].getPB();
			if (stList[0] == 54) {
				if (collBit == 1)
					list[start].setW(250);
				start++;
			}

			stList = list[start].getPB();
			if ((stList[2] == 21) || (stList[0] == 23) || stList[1] == 22) {
				// W follows the same order as in conditionEleven: 41 for a slot 2 code 21, 42 for
				// a slot 1 code 22, otherwise 43.
				if (collBit == 1) {
					if (stList[2] == 21)
						list[start].setW(20 + stList[2]);
					else if (stList[1] == 22)
						list[start].setW(20 + stList[1]);
					else
						list[start].setW(20 + stList[0]);
				}
				start++;
			}

			stList = list[start].getPB();
			if (stList[0] == 32) {
				if (collBit == 1)
					list[start].setW(20 + stList[0]);
				flag = 1;
				start++;
				return flag;
			} else if (stList[0] == 31) {
				if (collBit == 1)
					list[start].setW(20 + stList[0]);
				flag = 1;
				start++;
				stList = list[start].getPB();
				if (stList[1] == 55 || stList[2] == 55 || stList[3] == 55) {
					if (collBit == 1)
						list[start].setW(200);
					start++;
					oFlag = 1;
				}
			} else if (stList[0] == 33) {
				if (collBit == 1)
					list[start].setW(20 + stList[0]);
				flag = 1;
				start++;
			}

			stList = list[start].getPB();
			stList2 = list[start + 1].getPB();
			if ((stList[0] == 56 || stList[1] == 56) && stList2[0] == 43) {
				if (collBit == 1)
					list[start].setW(200);
				start++;
				oFlag = 1;
			}

			stList = list[start].getPB();
			if (stList[0] == 41 || stList[0] == 42 || stList[0] == 43) {
				if (collBit == 1)
					list[start].setW(300);
				start++;
				oFlag = 1;
			}
		}
		return flag;
	}

	/**
	 * Walks list from index 0. At each position it tries all fifteen conditions with collBit 0,
	 * putting start back to i before each try, and keeps the one that reaches furthest; on a tie
	 * the later condition wins because of >=. The winner gets breaks and is re-run with collBit 1
	 * to set weights, and the walk resumes after it. When nothing matches, a small state machine
	 * either steps back one entry or moves forward.
	 */
	private void testConditions() {
		int i = 0;
		int max = 0;
		int maxFlag = 0;
		int state = 0;
		int condition = 0;
		// Each call starts from the beginning of its own list.
		start = 0;
		oFlag = 0;
		// i is updated only at the top of each pass and in the step-back branch, so this test sees
		// where the previous pass began. The loop ends once a pass has begun at list.length - 2 or
		// later.
		while (i < list.length - 2) {
			max = 0;
			condition = 0;
			i = start;
			// start - 1 is the last entry the condition accepted. A condition returns 1 only after
			// accepting at least one entry, so this value is at least i.
			if (conditionOne(0) == 1 && start - 1 >= max) {
				max = start - 1;
				// maxFlag keeps the winner's oFlag for the next pass, and oFlag is cleared after
				// each winner.
				maxFlag = oFlag;
				oFlag = 0;
				condition = 1;
			}
			start = i;
			if (conditionTwo(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 2;
			}
			start = i;
			if (conditionThree(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 3;
			}
			start = i;
			if (conditionFour(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 4;
			}
			start = i;
			if (conditionFive(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 5;
			}
			start = i;
			if (conditionSix(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 6;
			}
			start = i;
			if (conditionSeven(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 7;
			}
			start = i;
			if (conditionEight(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 8;
			}
			start = i;
			if (conditionNine(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 9;
			}
			start = i;
			if (conditionTen(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 10;
			}
			start = i;
			if (conditionEleven(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 11;
			}
			start = i;
			if (conditionTwelve(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 12;
			}
			start = i;
			if (conditionThirteen(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 13;
			}
			start = i;
			if (conditionFourteen(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 14;
			}
			start = i;
			if (conditionFifteen(0) == 1 && start - 1 >= max) {
				max = start - 1;
				maxFlag = oFlag;
				oFlag = 0;
				condition = 15;
			}
			start = i;

			// max stays 0 when no condition returned 1, and also when the best match ends at index
			// 0, which is handled the same way.
			if (max == 0) {
				if (state == 0) {
					// State 0 with maxFlag 1: the previous match ended with optional entries, so
					// its last entry, list[i - 1], loses its break. The break moves to list[i -
					// 2], and the next pass tries to match starting from i - 1.
					if (maxFlag == 1) {
						state = 1;
						start--;
						list[start].setB(0);
						list[start - 1].setB(1);
						i = start;
					} else {
						// No step back is possible, so the walk moves past the unmatched entry and
						// enters state 2. State 2 keeps skipping one entry per pass until a match
						// resets state to 0.
						start++;
						state = 2;
					}
				} else if (state == 1) {
					// State 1 means the retry from the stepped-back entry also failed. The break
					// goes back onto that entry, and the walk moves two past it, to the entry
					// after the one that failed first.
					list[start - 1].setB(0);
					list[start].setB(1);
					start = start + 2;
					state = 2;
				} else if (state == 2) {
					start++;
				}
			} else {
				// Puts a break on the match's last entry and on the entry before the match, for
				// which there is none at index 0. Example: a match from i = 3 ending at 5 sets B
				// on list[5] and list[2].
				list[max].setB(1);
				if (start != 0)
					list[start - 1].setB(1);
				// Re-run the longest matching condition to set the weights
				if (condition == 1) {
					conditionOne(1);
				} else if (condition == 2) {
					conditionTwo(1);
				} else if (condition == 3) {
					conditionThree(1);
				} else if (condition == 4) {
					conditionFour(1);
				} else if (condition == 5) {
					conditionFive(1);
				} else if (condition == 6) {
					conditionSix(1);
				} else if (condition == 7) {
					conditionSeven(1);
				} else if (condition == 8) {
					conditionEight(1);
				} else if (condition == 9) {
					conditionNine(1);
				} else if (condition == 10) {
					conditionTen(1);
				} else if (condition == 11) {
					conditionEleven(1);
				} else if (condition == 12) {
					conditionTwelve(1);
				} else if (condition == 13) {
					conditionThirteen(1);
				} else if (condition == 14) {
					conditionFourteen(1);
				} else if (condition == 15) {
					conditionFifteen(1);
				}
				// The re-run started from start = i and reads only class codes, so it accepted the
				// same entries as the trial run; max + 1 is the first entry after them.
				start = max + 1;
				state = 0;
			}

		}
	}

	/**
	 * Puts each real list entry back into input at the index held by its PS value. Because
	 * bubbleSort left PS with the slot, a sorted run is spread over its original positions in
	 * sorted order.
	 */
	private void unFilterInput() {
		int i = 0;

		// Only real entries are written back; the two spares are skipped. input now holds the list
		// objects, so their breaks and weights are what LineBreaking reads. A break that
		// filterInput set on the replaced entry, before other text, is kept.
		for (i = 0; i <= list.length - 3; i++) {
			// Example: if list[4] and list[5] came from input 7 and 8 and were swapped, the object
			// now in list[4] has PS 7 and replaces input[7], so it is output first.
			if (input[list[i].getPS()].getB() == 1)
				list[i].setB(1);
			input[list[i].getPS()] = list[i];
		}
	}

}
