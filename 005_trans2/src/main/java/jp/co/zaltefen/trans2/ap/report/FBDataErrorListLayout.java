package jp.co.zaltefen.trans2.ap.report;

import java.util.List;

import com.klg.jclass.page.JCUnit;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * Error list of the transfer (FB) data making (AP0152): one line per payee whose transfer data
 * cannot go into the FB file, the failing items showing why.
 */
public class FBDataErrorListLayout extends TReportLayout {

	/**
	 * Column widths: payee code, payee name, bank account, bank, branch, deposit kind, account
	 * number, account name, amount
	 */
	protected static final double[] WIDTHS = { 2.4, 5.0, 2.6, 2.6, 2.6, 2.4, 3.0, 3.6, -256 };

	/** Rows per page */
	protected static final int MAX_ROW = 30;

	/** Header of the list: company and acceptance number */
	public static class Header extends LedgerSheetHeader {

		private static final long serialVersionUID = 1L;

		/** Company name */
		protected String companyName;

		/** Acceptance number */
		protected String acceptNo;

		/**
		 * @param companyName company name
		 * @param acceptNo acceptance number
		 */
		public Header(String companyName, String acceptNo) {
			this.companyName = companyName;
			this.acceptNo = acceptNo;
		}
	}

	/** One error row */
	public static class Detail extends LedgerSheetDetail {

		private static final long serialVersionUID = 1L;

		/** The error */
		protected T_CAP0150 error;

		/**
		 * @param error the error
		 */
		public Detail(T_CAP0150 error) {
			this.error = error;
		}
	}

	/**
	 * @param lang language
	 * @throws TException
	 */
	public FBDataErrorListLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @param companyName company name
	 * @param errList the errors
	 * @return the PDF
	 * @throws TException
	 */
	public byte[] getReport(String companyName, List<T_CAP0150> errList) throws TException {
		LedgerBook book = new LedgerBook();
		book.setTitle("C04264");
		book.setMaxRowCount(MAX_ROW);
		book.addHeader(new Header(companyName, errList.isEmpty() ? "" : errList.get(0).getUTK_NO()));
		for (T_CAP0150 err : errList) {
			book.addDetail(new Detail(err));
		}
		return getReport(book);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		Header h = (Header) header;
		drawer.drawText(titleStyle, getWord(book.getTitle()), 0.0, 0.0);
		drawer.drawText(leftStyle, h.companyName, 0.0, 1.0);
		drawOutputInformation(drawer, 0.0, 1.0);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, 1.6, getWord("C10373") + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256, h.acceptNo));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.6));

		String[] words = { "C00786", "C00830", "C00810", "C00811", "C00812", "C04263", "C00794", "C02062", "C02471" };
		cellTable = new LedgerCellTable();
		for (int i = 0; i < WIDTHS.length; i++) {
			cellTable.addCell(new LedgerCell(centerStyle, WIDTHS[i], getWord(words[i])));
		}
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.2));
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		double y = 2.6;
		for (LedgerSheetDetail d : list) {
			T_CAP0150 e = ((Detail) d).error;
			String[] values = { e.getTRICODE(), e.getTRINAME(), e.getKOZACODE(), e.getBNKCODE(), e.getSTNCODE(),
				e.getYKNSHU(), e.getKOZANO(), e.getKOZANAME(), e.getFURIKIN() };
			LedgerCellTable cellTable = new LedgerCellTable();
			for (int i = 0; i < WIDTHS.length; i++) {
				cellTable.addCell(new LedgerCell(leftStyle, WIDTHS[i], values[i] == null ? "" : values[i]));
			}
			drawer.drawText(cellTable, 0, y + 0.1);
			y += 0.5;
			drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}
	}
}
