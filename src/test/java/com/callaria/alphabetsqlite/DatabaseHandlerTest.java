/*
 * Checks the import rules against a real database and content files written where the app reads
 * them. Each test writes its own text files first, then calls the import methods in the order
 * MainActivity uses, and reads the results back through cursors and stored dates.
 */
package com.callaria.alphabetsqlite;

import static com.callaria.alphabetsqlite.MainActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The import rules, on a real database and content files where the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	/**
	 * JUnit builds a new instance for every test, so each test gets its own handler.
	 */
	private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication(), "");

	@Test
	public void categoryImportSkipsFieldZeroHidesSeedRowAndStampsIt() throws IOException {
		// Field 0 is 7 here, yet the row gets _id 2 and the cursor counts one row. Field 0 is not
		// stored, and the row at _id 1 is not returned by getCursor. The last field lands in
		// teluguaudio.
		write("Categories/Categories.txt", "7,Wild Animals,Kattu,Jangli,Adavi,wild.png,e,t,h,u\n");
		assertEquals("", db.getUpdatedDate("Categories"));

		assertTrue(db.insertCategoryValues("Categories", "2026-12-16"));
		Cursor cursor = db.getCursor("Categories");
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("Wild Animals", cursor.getString(cursor.getColumnIndexOrThrow("englishname")));
		assertEquals("u", cursor.getString(cursor.getColumnIndexOrThrow("teluguaudio")));
		assertEquals(2, cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		cursor.close();
		assertEquals("2026-12-16", db.getUpdatedDate("Categories"));
		// Only the categories table is stamped by a category import, so every set still has an
		// empty date.
		assertEquals("", db.getUpdatedDate("Wild Animals"));
	}

	@Test
	public void setImportMakesItsTableOnceAndStampsItsCategory() throws IOException {
		write("Categories/Categories.txt", "1,Wild Animals,Kattu,Jangli,Adavi,wild.png,,,,\n");
		write("Wild_Animals/Wild_Animals.txt", "1,Lion,Singam,Sher,Simham,lion.png,,,,\n");
		db.insertCategoryValues("Categories", "2026-12-16");

		assertFalse(db.checkTableExisits("Wild_Animals"));
		assertTrue(db.createTable("Wild_Animals"));
		assertTrue(db.checkTableExisits("Wild_Animals"));
		// A second createTable answers false once the table exists.
		assertFalse(db.createTable("Wild_Animals"));

		assertTrue(db.insertValues("Wild_Animals", "2026-12-17"));
		assertEquals("2026-12-17", db.getUpdatedDate("Wild Animals"));
		Cursor cursor = db.getCursor("Wild_Animals");
		assertEquals(1, cursor.getCount());
		cursor.close();
	}

	@Test
	public void missingFileAnswersFalseAndStampsNothing() throws IOException {
		write("Categories/Categories.txt", "1,Fruits,Pazham,Phal,Pandu,fruits.png,e,t,h,u\n");
		db.insertCategoryValues("Categories", "2026-12-16");
		db.createTable("Fruits");

		// No Fruits file was written, so the import fails and no date is stored.
		assertFalse(db.insertValues("Fruits", "2026-12-17"));
		assertEquals("", db.getUpdatedDate("Fruits"));
		// A name with no category row also reads as an empty date.
		assertEquals("", db.getUpdatedDate("Vegetables"));
	}
}
