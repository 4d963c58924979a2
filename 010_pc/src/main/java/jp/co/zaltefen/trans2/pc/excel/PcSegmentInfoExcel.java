/*
 * Builds a one-sheet Excel workbook from a segment information book and returns it as bytes.
 * getExcel runs createReport and then getBinary, so the sheet is full before it is serialized.
 * createReport first declares every column and then writes one row for each detail line in every
 * ledger sheet of the book. The search condition decides which columns exist: up to three segment
 * angles, plus the item level. The row loop repeats the same tests in the same order, which keeps
 * each cell under its heading.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoBook;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoHeader;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * Excel出力クラス(セグメント情報)
 */
public class PcSegmentInfoExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public PcSegmentInfoExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelバイト配列を取得します。
	 * 
	 * @param pcSegmentInfoBook セグメント情報オブジェクト
	 * @return byte[] Excelバイト配列
	 * @throws TException
	 */
	public byte[] getExcel(PcSegmentInfoBook pcSegmentInfoBook) throws TException {
		// Any failure while building or serializing the workbook, checked or runtime, is rethrown
		// wrapped in a TException.
		try {
			createReport(pcSegmentInfoBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票のシートを作成します。
	 * 
	 * @param pcSegmentInfoBook
	 */
	public void createReport(PcSegmentInfoBook pcSegmentInfoBook) {

		PcSegmentInfoGetterCondition condition = pcSegmentInfoBook.getCondition();

		// The sheet title and all column labels come from getWord, using the language given to the
		// constructor.
		TExcelSheet sheet = addSheet(getWord("C11347"));

		sheet.addColumn(getWord("C00596"), 4200);
		sheet.addColumn(getWord("C00685"), 8400);

		// The angle condition list is read at indexes 0, 1 and 2, so it must hold at least three
		// entries, or get throws IndexOutOfBoundsException. Each angle that is not NONE adds a
		// code column and a name column, each labelled with the angle's name plus a suffix word.
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
			String angle1Name = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(0)
				.getSegmentAngle(), condition.getPcAccountConfig()));
			sheet.addColumn(angle1Name + getWord("C00174"), 4200);
			sheet.addColumn(angle1Name + getWord("C00518"), 8400);
		}

		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
			String angle2Name = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(1)
				.getSegmentAngle(), condition.getPcAccountConfig()));
			sheet.addColumn(angle2Name + getWord("C00174"), 4200);
			sheet.addColumn(angle2Name + getWord("C00518"), 8400);
		}

		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
			String angle3Name = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(2)
				.getSegmentAngle(), condition.getPcAccountConfig()));
			sheet.addColumn(angle3Name + getWord("C00174"), 4200);
			sheet.addColumn(angle3Name + getWord("C00518"), 8400);
		}

		sheet.addColumn(getWord("C10279"), 4200);
		sheet.addColumn(getWord("C10281"), 8400);

		PcAccountConfig pcInfo = condition.getPcAccountConfig();
		// Sub-item columns appear for any item level except ITEM, and detail-item columns appear
		// only for DETAILITEM. With all three angles set and DETAILITEM the sheet has 2 + 6 + 2 +
		// 4 + 5 = 19 columns. With no angles and ITEM it has 2 + 2 + 5 = 9.
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheet.addColumn(pcInfo.getSubItemName() + getWord("C00174"), 4200);
			sheet.addColumn(pcInfo.getSubItemName() + getWord("C00518"), 8400);
		}
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00174"), 4200);
			sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00518"), 8400);
		}

		// Every row ends with these five amount columns, whatever optional columns come before
		// them.
		sheet.addColumn(getWord("C11355"), 6000);
		sheet.addColumn(getWord("C00080"), 6000);
		sheet.addColumn(getWord("C00068"), 6000);
		sheet.addColumn(getWord("C01819"), 6000);
		sheet.addColumn(getWord("C01818"), 6000);

		// The number of decimal places is looked up once, from the condition's currency type and
		// company, and is used for every amount cell in the workbook.
		int decimal = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (LedgerSheet reportSheet : pcSegmentInfoBook.getSheet()) {

			// The header belongs to the ledger sheet, so its department and angle values repeat on
			// every row from that sheet. A header of any other type throws ClassCastException.
			PcSegmentInfoHeader header = (PcSegmentInfoHeader) reportSheet.getHeader();
			List<LedgerSheetDetail> details = reportSheet.getDetail();

			for (int i = 0; i < details.size(); i++) {
				PcSegmentInfoDetail detail = (PcSegmentInfoDetail) details.get(i);
				TExcelRow row = sheet.addRow();

				row.addCell(header.getDepartmentCode());
				row.addCell(header.getDepartmentName());

				// These tests mirror the column setup above, in the same order. If one is changed
				// without the other, every later cell shifts under the wrong heading.
				if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
					row.addCell(header.getManagementAngle1Code());
					row.addCell(header.getManagementAngle1Name());
				}

				if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
					row.addCell(header.getManagementAngle2Code());
					row.addCell(header.getManagementAngle2Name());
				}

				if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
					row.addCell(header.getManagementAngle3Code());
					row.addCell(header.getManagementAngle3Name());
				}

				row.addCell(detail.getItemCode());
				row.addCell(detail.getItemName());

				if (ItemLevel.ITEM != condition.getItemLevel()) {
					row.addCell(detail.getSubItemCode());
					row.addCell(detail.getSubItemName());
				}
				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
					row.addCell(detail.getDetailItemCode());
					row.addCell(detail.getDetailItemName());
				}

				// The amounts are written in the same order as the five amount headings.
				row.addCell(detail.getPreviousBalance(), decimal);
				row.addCell(detail.getDebit(), decimal);
				row.addCell(detail.getCredit(), decimal);
				row.addCell(detail.getOccur(), decimal);
				row.addCell(detail.getBalance(), decimal);
			}
		}
	}

}
