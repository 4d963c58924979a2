/*
 * Writes one-row rate workbooks with POI and runs them through the MG0315 controller.
 * RateConverter.toRateData turns a file into Rate rows for a company, existenceCheck checks them
 * against the masters and stored rates, and RateManager.entry stores them. Failures come as
 * TErroneousRateDataException, whose error gives its kind and row. Setup only logs in against the
 * shared database.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.model.currency.Rate;
import jp.co.zaltefen.trans2.model.currency.RateConverter;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException;
import jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.RateError;

/**
 * Rate import of February 2029 (MG0315): a rate workbook is read, checked against the masters,
 * entered and used; a rate taken in twice or a rate of zero is refused with its row.
 */
class GlRateImportJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
	}

	/** @return a workbook of a title row and one rate row */
	static File xls(String type, String currency, String from, double rate) throws Exception {
		// Row 0 holds only a title; the rate row is at index 1 with type, currency, start date and
		// rate in columns 0 to 3.
		HSSFWorkbook book = new HSSFWorkbook();
		Sheet sheet = book.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("TITLE");
		Row row = sheet.createRow(1);
		row.createCell(0).setCellValue(type);
		row.createCell(1).setCellValue(currency);
		row.createCell(2).setCellValue(from);
		row.createCell(3).setCellValue(rate);
		File f = File.createTempFile("mg0315", ".xls");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		book.write(out);
		out.close();
		return f;
	}

	@Test
	@SuppressWarnings("unchecked")
	void rateWorkbookIsReadCheckedEnteredAndUsed() throws Exception {
		MG0315RateDataLumpImportPanelCtrl ctrl = (MG0315RateDataLumpImportPanelCtrl) open("MG0315");
		// Type 0, USD, from the first of the month at 151.5 converts to exactly one Rate.
		List<Rate> rates = (List<Rate>) ctrl.request(RateConverter.class, "toRateData", xls("0", "USD", "2029/02/01", 151.5), "ZTF");
		assertEquals(1, rates.size());
		ctrl.existenceCheck(rates);
		ctrl.request(RateManager.class, "entry", rates);
		// compareTo is used because BigDecimal equals would also compare scale; asking for a later
		// day in the month returns the rate just entered.
		assertEquals(0, new BigDecimal("151.5").compareTo(
			(BigDecimal) ctrl.request(RateManager.class, "getRate", "USD", DateUtil.toYMDDate("2029/02/10"))));

		// the same rate again is refused at its row
		TErroneousRateDataException e = assertThrows(TErroneousRateDataException.class, () -> ctrl.existenceCheck(rates));
		// Once the rates are stored, checking the same list again fails with EXISTENCE_DB at row
		// 1.
		assertEquals(RateError.EXISTENCE_DB, e.getError().getErrorType());
		assertEquals(1, e.getError().getRows());
	}

	@Test
	void rateOfZeroOrUnknownCurrencyIsRefused() throws Exception {
		MG0315RateDataLumpImportPanelCtrl ctrl = (MG0315RateDataLumpImportPanelCtrl) open("MG0315");
		// A rate of 0 is refused already during conversion, with the RATE kind.
		TErroneousRateDataException e = assertThrows(TErroneousRateDataException.class,
			() -> ctrl.request(RateConverter.class, "toRateData", xls("0", "USD", "2029/02/02", 0), "ZTF"));
		assertEquals(RateError.RATE, e.getError().getDetaType());

		@SuppressWarnings("unchecked")
		List<Rate> rates = (List<Rate>) ctrl.request(RateConverter.class, "toRateData", xls("1", "XXX", "2029/02/02", 2), "ZTF");
		e = assertThrows(TErroneousRateDataException.class, () -> ctrl.existenceCheck(rates));
		assertEquals(RateError.CURRENCY, e.getError().getDetaType());
	}
}
