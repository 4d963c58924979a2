package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import jp.co.zaltefen.trans.common.gui.TDatePlainDocument;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanKeyRateComboBox;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 借入金登録パネル. 元本明細とスワップ明細のスプレッドシートを持つ.
 */
public class LM0010LoanPayableRegPanel extends TMainPanel {

	/** 元本明細スタイル */
	protected CellStyleModel stylePrincipal;

	/** スワップ(借)明細スタイル */
	protected CellStyleModel styleSwapB;

	/** スワップ(貸)明細スタイル */
	protected CellStyleModel styleSwapL;

	/** 編集不可スタイル */
	protected CellStyleModel styleNotEdit;

	/** 変更 */
	protected TRadioButton rdoChange;

	protected TRadioButton rdoSwapLoanDayBefore;

	protected TRadioButton rdoSwapBorrowedMoneyDayBefore;

	protected TRadioButton rdoDayBefore;

	/** その他 */
	protected TRadioButton rdoSwapLoanEtc;

	protected TRadioButton rdoEtc;

	protected TRadioButton rdoSwapLoanExpiration;

	protected TRadioButton rdoExpiration;

	protected TRadioButton rdoSwapLoanFixation;

	protected TRadioButton rdoSwapBorrowedMoneyFixation;

	protected TRadioButton rdoFixation;

	protected TRadioButton rdoSwapLoanHalfAdjust;

	protected TRadioButton rdoSwapBorrowedMoneyHalfAdjust;

	protected TRadioButton rdoHalfAdjust;

	protected TRadioButton rdoSwapLoanInterestRateChoice;

	protected TRadioButton rdoSwapBorrowedMoneyInterestRateChoice;

	protected TRadioButton rdoInterestRateChoice;

	/** 休日 翌営業日 */
	protected TRadioButton rdoSwapLoanNextDay;

	protected TRadioButton rdoSwapBorrowedMoneyNextDay;

	protected TRadioButton rdoNextDay;

	/** 金利計算基準 両端 */
	protected TRadioButton rdoSwapLoanBothEnds;

	protected TRadioButton rdoSwapBorrowedMoneyBothEnds;

	protected TRadioButton rdoBothEnds;

	/** 金利計算基準 片端（後） */
	protected TRadioButton rdoSwapLoanOneEnd;

	protected TRadioButton rdoSwapBorrowedMoneyOneEnd;

	protected TRadioButton rdoOneEnd;

	protected TRadioButton rdoSwapLoanOneStart;

	protected TRadioButton rdoSwapBorrowedMoneyOneStart;

	/** 金利計算基準 片端（前） */
	protected TRadioButton rdoOneStart;

	/** 金利後払 */
	protected TRadioButton rdoSwapLoanPayLater;

	protected TRadioButton rdoSwapBorrowedMoneyPayLater;

	protected TRadioButton rdoPayLater;

	protected TRadioButton rdoSwapLoanPayFirst;

	protected TRadioButton rdoSwapBorrowedMoneyPayFirst;

	/** 金利前払 */
	protected TRadioButton rdoPayFirst;

	/** 端数処理 切り捨て */
	protected TRadioButton rdoSwapLoanRoundDown;

	protected TRadioButton rdoSwapBorrowedMoneyRoundDown;

	protected TRadioButton rdoRoundDown;

	/** 端数処理 切り上げ */
	protected TRadioButton rdoSwapLoanRoundUp;

	protected TRadioButton rdoSwapBorrowedMoneyRoundUp;

	/** 端数処理 切り上げ */
	protected TRadioButton rdoRoundUp;

	/** 不使用 */
	protected TRadioButton rdoUnUsed;

	/** 使用 */
	protected TRadioButton rdoUsed;

	/** セパレータ */
	protected JSeparator sprButton;

	/** 利息単位区分 */
	protected TLabelComboBox ctrlInterestUnitDivision;

	protected TLabelComboBox ctrlSwapLoanInterestUnitDivision;

	protected TLabelComboBox ctrlSwapBorrowedMoneyInterestUnitDivision;

	protected TLabelComboBox ctrlSwapBorrowedMoneyReturnUnitDivision;

	/** 返済単位区分 */
	protected TLabelComboBox ctrlReturnUnitDivision;

	protected TLabelComboBox ctrlSwapLoanReturnUnitDivision;

	/** キーレート区分 */
	protected TLoanKeyRateComboBox ctrlKeyRateDivision;

	protected TLoanKeyRateComboBox ctrlSwapBorrowedMoneyKeyRateDivision;

	protected TLoanKeyRateComboBox ctrlSwapLoanKeyRateDivision;

	/** ベースパネル */
	protected TPanel pnlBase;

	/** 元本明細 */
	protected TTable ssPrincipalDtl;

	/** スワップ(借)明細 */
	protected TTable ssSwapBDtl;

	/** スワップ(貸)明細 */
	protected TTable ssSwapLDtl;

	protected ButtonGroup btngrpRateDivision;

	protected ButtonGroup btngrpInterestComputation;

	protected ButtonGroup btngrpNumberOfStandardDays;

	protected ButtonGroup btngrpRoundingOff;

	protected ButtonGroup btngrpRateCondition;

	protected ButtonGroup btngrpSwap;

	protected ButtonGroup btngrpBankHolidayPayment;

	protected ButtonGroup btngrpRepaymentMethod;

	/** button group: 休日払い(スワップ借) group */
	protected ButtonGroup btngrpSwapBorrowedMoneyBankHolidayPayment;

	/** button group: 返済方法(スワップ借) group */
	protected ButtonGroup btngrpSwapBorrowedMoneyRepaymentMethod;

	protected ButtonGroup btngrpSwapLoanBankHolidayPayment;

	protected ButtonGroup btngrpSwapLoanRepaymentMethod;

	/** button group: 利息計算条件(スワップ借) */
	protected ButtonGroup btngrpSwapBorrowedMoneyRateDivision;

	protected ButtonGroup btngrpSwapBorrowedMoneyInterestComputation;

	protected ButtonGroup btngrpSwapBorrowedMoneyNumberOfStandardDays;

	protected ButtonGroup btngrpSwapBorrowedMoneyRoundingOff;

	protected ButtonGroup btngrpSwapBorrowedMoneyRateCondition;

	protected ButtonGroup btngrpSwapLoanRateDivision;

	protected ButtonGroup btngrpSwapLoanInterestComputation;

	protected ButtonGroup btngrpSwapLoanNumberOfStandardDays;

	protected ButtonGroup btngrpSwapLoanRoundingOff;

	protected ButtonGroup btngrpSwapLoanRateCondition;

	/** 元本明細タブ:フッタ */
	protected TPanel pnlOriginalPrincipalFooter;

	/** スワップ見返り(借)タブ:フッタ */
	protected TPanel pnlSwapBorrowedMoneyDetailsFooter;

	/** スワップ見返り(貸)タブ:フッタ */
	protected TPanel pnlSwapLoanDetailsFooter;

	/**
	 * コンストラクタ.
	 * 
	 * @param company
	 */
	public LM0010LoanPayableRegPanel(Company company) {
		// initSpreadSheet reads ssPrincipalDtl, ssSwapBDtl and ssSwapLDtl, so all three must be
		// non-null once initComponents has run, or it throws NullPointerException.
		super(company);

		// コンポーネントを初期化
		initComponents();

		// 状態をセット
		initTabCondition();

		// スプレットシート初期化
		initSpreadSheet();

		// Swapのマップをクリア
		clearSwapMap();

		// パネルを初期化
		super.initPanel();
	}

	/**
	 * スプレットシート初期化.
	 */
	protected void initSpreadSheet() {

		// style data collection
		CellStyleModel st_Default = ssPrincipalDtl.getDefaultCellStyle();
		// Every style below is built from the principal table's default style, so the swap tables
		// also take their base look from ssPrincipalDtl.
		CellStyleModel st_EditTrueCenter = new JCCellStyle(st_Default);
		st_EditTrueCenter.setEditable(true);
		st_EditTrueCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// This date editor is shared by every cell using st_EditTrueCenter, which is columns 5, 6,
		// 11 and 12 of all three tables. Its input is filtered by TDatePlainDocument.
		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(SwingConstants.CENTER);
		editorDate.setDocument(new TDatePlainDocument(editorDate));
		st_EditTrueCenter.setCellEditor(editorDate);

		// styleNotEdit is not set on any column here. It is the base cloned for the three amount
		// styles below, so they inherit its right alignment.
		styleNotEdit = new JCCellStyle(st_Default);
		styleNotEdit.setEditable(false);
		styleNotEdit.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditTrueRightRate = new JCCellStyle(st_Default);
		st_EditTrueRightRate.setEditable(true);
		st_EditTrueRightRate.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditTrueRightInterest = new JCCellStyle(st_Default);
		st_EditTrueRightInterest.setEditable(true);
		st_EditTrueRightInterest.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditFalseRight = new JCCellStyle(st_Default);
		st_EditFalseRight.setEditable(false);
		st_EditFalseRight.setHorizontalAlignment(SwingConstants.RIGHT);

		CellStyleModel st_EditFalseCenter = new JCCellStyle(st_Default);
		st_EditFalseCenter.setEditable(false);
		st_EditFalseCenter.setHorizontalAlignment(SwingConstants.CENTER);

		CellStyleModel st_EditFalseLeft = new JCCellStyle(st_Default);
		st_EditFalseLeft.setEditable(false);
		st_EditFalseLeft.setHorizontalAlignment(SwingConstants.LEFT);

		// editorRate is set on st_EditTrueRightInterest, which is column 10 of all three tables.
		// Its document takes 8 and 6 as limits and is positive only.
		JCStringCellEditor editorRate = new JCStringCellEditor();
		editorRate.setHorizontalAlignment(SwingConstants.RIGHT);
		editorRate.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Removes the grouping commas shown in the cell so that the numeric document
				// receives plain digits. selectAll then lets the first keystroke replace the whole
				// value.
				editorRate.setCellEditorText(editorRate.getCellEditorText().replace(",", ""));
				editorRate.selectAll();
			}
		});
		TNumericPlainDocument document = new TNumericPlainDocument(editorRate, 8, 6);
		document.setPositiveOnly(true);
		editorRate.setDocument(document);
		st_EditTrueRightInterest.setCellEditor(editorRate);

		JCStringCellEditor editorInterest = new JCStringCellEditor();
		editorInterest.setHorizontalAlignment(SwingConstants.RIGHT);
		editorInterest.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Same comma stripping and select-all as editorRate.
				editorInterest.setCellEditorText(editorInterest.getCellEditorText().replace(",", ""));
				editorInterest.selectAll();
			}
		});
		// Unlike the other numeric editors, this document does not set positive only, and its
		// limits are 10 and 6.
		editorInterest.setDocument(new TNumericPlainDocument(editorInterest, 10, 6));
		st_EditTrueRightRate.setCellEditor(editorInterest);

		// section 1: original principal
		String[] columnLabelMessageIDs = { "C03096", "C03093", "C00483", "C02702", "C00132", "C10584", "C01098",
				"C01932", "C01933", "C03094", "C00126", "C03076", "C03077", "C00416", "C02702", "C02761", "C03095",
				"C10384" };
		// The 18 widths pair by index with the 18 label IDs and with the column styles 0 to 17 set
		// below. The data source column count at the end must match as well.
		int[] columnWidths = { 2, 3, 3, 3, 3, 8, 8, 11, 11, 11, 6, 7, 7, 4, 9, 11, 8, 16 };

		// style initialize
		stylePrincipal = (CellStyleModel) styleNotEdit.clone();
		stylePrincipal.setEditable(true);
		stylePrincipal.setCellEditor(createAmountEditor());

		// All three tables share the same labels and widths, so their column layout is identical.
		ssPrincipalDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssPrincipalDtl.setAutoEdit(true);
		ssPrincipalDtl.setHorizSBPosition(1);
		ssPrincipalDtl.setVertSBPosition(1);

		// Columns 0 to 4, 9, 13, 15 and 16 are read-only. Column 17 is read-only and left aligned.
		ssPrincipalDtl.setCellStyle(-997, 0, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 1, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 2, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 3, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 4, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 5, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 6, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 7, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 8, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 9, st_EditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 10, st_EditTrueRightInterest);
		ssPrincipalDtl.setCellStyle(-997, 11, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 12, st_EditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 13, st_EditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 14, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 15, st_EditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 16, st_EditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 17, st_EditFalseLeft);

		// section 2: swap-borrow
		// style initialize
		styleSwapB = (CellStyleModel) styleNotEdit.clone();
		styleSwapB.setEditable(true);
		styleSwapB.setCellEditor(createAmountEditor());

		ssSwapBDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssSwapBDtl.setAutoEdit(true);
		ssSwapBDtl.setHorizSBPosition(1);
		ssSwapBDtl.setVertSBPosition(1);

		ssSwapBDtl.setCellStyle(-997, 0, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 1, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 2, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 3, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 4, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 5, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 6, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 7, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 8, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 9, st_EditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 10, st_EditTrueRightInterest);
		ssSwapBDtl.setCellStyle(-997, 11, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 12, st_EditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 13, st_EditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 14, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 15, st_EditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 16, st_EditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 17, st_EditFalseLeft);

		// section 3: swap-loan
		// style initialize
		styleSwapL = (CellStyleModel) styleNotEdit.clone();
		styleSwapL.setEditable(true);
		styleSwapL.setCellEditor(createAmountEditor());

		ssSwapLDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssSwapLDtl.setAutoEdit(true);
		ssSwapLDtl.setHorizSBPosition(1);
		ssSwapLDtl.setVertSBPosition(1);

		ssSwapLDtl.setCellStyle(-997, 0, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 1, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 2, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 3, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 4, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 5, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 6, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 7, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 8, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 9, st_EditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 10, st_EditTrueRightInterest);
		ssSwapLDtl.setCellStyle(-997, 11, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 12, st_EditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 13, st_EditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 14, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 15, st_EditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 16, st_EditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 17, st_EditFalseLeft);

		// ------------------
		// データをクリアする
		// ------------------
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(18);
		ds.setNumRows(0);

		ssPrincipalDtl.setDataSource(ds);
		ssSwapBDtl.setDataSource(ds);
		ssSwapLDtl.setDataSource(ds);
	}

	/**
	 * 金額入力用のエディタを生成
	 * 
	 * @return editor amount
	 */
	protected JCStringCellEditor createAmountEditor() {
		// Each call builds a new editor and document, so callers never share an instance. The
		// document is given 17 as its limit and accepts positive values only.
		JCStringCellEditor editor = new JCStringCellEditor();
		editor.setHorizontalAlignment(SwingConstants.RIGHT);
		editor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Same comma stripping and select-all as the rate editor, so a formatted amount
				// opens for editing as plain digits.
				editor.setCellEditorText(editor.getCellEditorText().replace(",", ""));
				editor.selectAll();
			}
		});
		TNumericPlainDocument baseDocument = new TNumericPlainDocument(editor, 17);
		baseDocument.setPositiveOnly(true);
		editor.setDocument(baseDocument);
		return editor;
	}
}
