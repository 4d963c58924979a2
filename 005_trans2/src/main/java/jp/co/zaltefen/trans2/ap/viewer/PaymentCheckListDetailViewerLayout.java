/*
 * Builds the detail screen of a payment check list viewer: a drill-down button in the top area, a
 * header panel with three read-only fields, and a table whose rows are assembled from ledger
 * detail records. init must run first; it creates the components, places them into the viewer's
 * panels, then creates the controller, which attaches its listener to the button created here.
 * drawHeader and drawDetail then show query results; drawDetail merges each upper record with the
 * lower record that follows it into one table row and keeps both records in trailing untitled
 * columns for the controller to read.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListDetail;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;

/**
 * 支払チェックリスト（Detail）参照ビューのレイアウト
 */
public class PaymentCheckListDetailViewerLayout extends TViewerLayout {

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 支払状態 */
	public TLabelField sihaState;

	/** データ更新区分 */
	public TLabelField updKbn;

	/** 支払区分 */
	public TLabelField sihaKbn;

	/** ヘッダ以外表示用の境界線 */
	public JSeparator sep;

	/** テーブル */
	public TTable tbl;

	/** 検索条件 */
	public PaymentCheckListCondition condition;

	/** PaymentCheckListDetailViewerLayout Controller */
	public PaymentCheckListDetailViewerLayoutController controller;

	/**
	 * テーブルスキーマ
	 */
	protected enum SC {

		// 支払日
		sihaDate,

		// 支払先／取引先
		paymentRecipient,

		//　空白
		blank,

		// 伝票No
		slipNo,

		// 伝票日付／計上日
		slipDate,

		// 計上部門
		accountingDepartment,

		/** 通貨コード */
		curCode,

		// 支払金額
		sihakin,

		// 支払区分／科目名
		sihaKbn,

		// 受付No／貨幣単位
		ukeNo,

		// 支払状態／計
		paymentStatus,

		// 支払方法／金額
		paymentMethod,

		// 手形備考／内訳
		reference,

		// 下段明細用Bean
		bean,

		// 上段明細用Bean
		upperBean,
	}

	/**
	 * 画面部品の初期化
	 * 
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {

		// コンポーネント初期化
		this.initComponent();

		// コンポーネント割付
		this.allocateComponent(viewer);

		// コントローラーの初期化
		controller = new PaymentCheckListDetailViewerLayoutController(viewer);
	}

	/**
	 * コンポーネントを初期化
	 */
	protected void initComponent() {
		btnDrillDown = new TButton();
		sihaState = new TLabelField();
		updKbn = new TLabelField();
		sihaKbn = new TLabelField();
		sep = new JSeparator();

		tbl = new TTable();
		tbl.setRowHeight(35);
		// Columns are added in SC order, and drawDetail fills each row with exactly that many
		// values in the same order, so adding, removing or reordering a column here needs the same
		// change in both branches of drawDetail.
		tbl.addColumn(SC.sihaDate, getWord("C01098"), 80, SwingConstants.CENTER);
		tbl.addColumn(SC.paymentRecipient, getWord("C01690"), 80, SwingConstants.LEFT);
		tbl.addColumn(SC.blank, "", 180, SwingConstants.LEFT);
		tbl.addColumn(SC.slipNo, getWord("C00605"), 100, SwingConstants.LEFT);
		tbl.addColumn(SC.slipDate, getWord("C00599"), 100, SwingConstants.CENTER);
		tbl.addColumn(SC.accountingDepartment, getWord("C10753"), 170, SwingConstants.LEFT);
		tbl.addColumn(SC.curCode, getWord("C00371"), 50, SwingConstants.CENTER);
		tbl.addColumn(SC.sihakin, getWord("C00229"), 100, SwingConstants.RIGHT);
		tbl.addColumn(SC.sihaKbn, getWord("C00682"), 100, SwingConstants.LEFT);
		tbl.addColumn(SC.ukeNo, getWord("C10752"), 110, SwingConstants.LEFT);
		tbl.addColumn(SC.paymentStatus, getWord("C10214"), 100, SwingConstants.LEFT);
		tbl.addColumn(SC.paymentMethod, getWord("C10754"), 180, SwingConstants.LEFT);
		tbl.addColumn(SC.reference, getWord("C10755"), 150, SwingConstants.LEFT);
		// The last two columns have no title and a width of -1; they hold the lower and upper
		// detail records themselves, and the controller reads upperBean from the selected row to
		// find the slip number.
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.upperBean, "", -1);
	}

	/**
	 * コンポーネントに配置
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		// The three panels belong to the viewer; this layout only fills them, so they must already
		// exist when init is called.
		TPanel pnlTopAdd = viewer.pnlTopAdd;
		TPanel pnlHeader = viewer.pnlHeader;
		TPanel pnlDetail = viewer.pnlDetail;

		// ドリルダウンボタンを追加
		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));
		// Weights of 1 with an EAST anchor push the button to the right edge of the top area, kept
		// 10 pixels in by the right inset.
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		pnlTopAdd.add(btnDrillDown, gc);

		// ヘッダ部
		pnlHeader.setLayout(null);
		// With no layout manager the fields are placed by absolute coordinates, and the panel is
		// fixed at 100 pixels high to fit fields at y = 10, 40 and 70, 30 pixels apart.
		pnlHeader.setPreferredSize(new Dimension(0, 100));
		pnlHeader.setMaximumSize(new Dimension(0, 100));
		pnlHeader.setMinimumSize(new Dimension(0, 100));
		pnlHeader.setBackground(new Color(250, 250, 250));

		// Each header field is read-only and transparent so the light grey panel background shows
		// through; label width 75 plus field width 310 is the same for all three.
		sihaState.setEditable(false);
		sihaState.setOpaque(false);
		sihaState.getField().setOpaque(false);
		sihaState.setLabelSize(75);
		sihaState.setFieldSize(310);
		sihaState.setLangMessageID("C10214");
		sihaState.setLocation(10, 10);
		pnlHeader.add(sihaState);

		updKbn.setEditable(false);
		updKbn.setOpaque(false);
		updKbn.getField().setOpaque(false);
		updKbn.setLabelSize(75);
		updKbn.setFieldSize(310);
		updKbn.setLangMessageID("C01069");
		updKbn.setLocation(10, 40);
		pnlHeader.add(updKbn);

		sihaKbn.setEditable(false);
		sihaKbn.setOpaque(false);
		sihaKbn.getField().setOpaque(false);
		sihaKbn.setLabelSize(75);
		sihaKbn.setFieldSize(310);
		sihaKbn.setLangMessageID("C00682");
		sihaKbn.setLocation(10, 70);
		pnlHeader.add(sihaKbn);

		// 明細部
		pnlDetail.setLayout(new GridBagLayout());
		// The separator is fixed at 3 pixels high and stretched horizontally across the detail
		// panel above the table.
		sep.setMaximumSize(new Dimension(0, 3));
		sep.setMinimumSize(new Dimension(0, 3));
		sep.setPreferredSize(new Dimension(0, 3));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlDetail.add(sep, gc);

		gc = new GridBagConstraints();
		// Sorting is off, so the table keeps the order in which drawDetail adds rows.
		tbl.setSortOff();
		gc.weightx = 1;
		gc.weighty = 1;
		// gridy 1 places the table below the separator, and fill BOTH with full weights lets it
		// take all remaining space inside the 10 and 20 pixel margins.
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		pnlDetail.add(tbl, gc);

		// テーブルカラム保存・復帰
		tbl.restoreTable();
	}

	/**
	 * ヘッター情報表示
	 * 
	 * @param header ヘッダ情報
	 */
	public void drawHeader(LedgerSheetHeader header) {
		// The cast requires a PaymentCheckListHeader; any other LedgerSheetHeader throws
		// ClassCastException.
		PaymentCheckListHeader h = (PaymentCheckListHeader) header;
		sihaState.setValue(h.getSihaState());
		updKbn.setValue(h.getUpdKbn());
		sihaKbn.setValue(h.getSihaKbn());
	}

	/**
	 * 明細情報表示
	 * 
	 * @param detail 明細情報
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// Clearing existing rows first makes each call replace the table contents instead of
		// appending to them.
		tbl.removeRow();
		// 行情報
		List<Object> list = new ArrayList<Object>();
		// 摘要整形用リスト
		List<String> tekiyou = null;

		for (int i = 0; i < detail.size(); i++) {

			PaymentCheckListDetail row = (PaymentCheckListDetail) detail.get(i);
			PaymentCheckListDetail upper = null;
			// The remarks text is split for every record, but only lower records use it, reading
			// elements 0 and 1, so the result must hold at least two entries there.
			tekiyou = StringUtil.getParagraphString(row.getTek(), 24, 2);

			// Upper records never produce a row of their own; they are consumed when the lower
			// record that follows them is processed.
			if (PaymentCheckListDetail.ROW_TYPE.DETAIL_UPPER != row.getRowType()) {

				list = new ArrayList<Object>();

				if (PaymentCheckListDetail.ROW_TYPE.DETAIL_UNDER == row.getRowType()) {
					// The partner is taken from the immediately preceding index, so each upper
					// record must sit directly before its lower record; a lower record at index 0
					// would make get(-1) throw IndexOutOfBoundsException.
					upper = (PaymentCheckListDetail) detail.get(i - 1);

					// Each cell is built from a two-element array, the upper record's value first
					// and the lower record's second; an empty string leaves one half blank, as
					// here where the payment date has no lower value.
					String sihaDate = StringUtil.getHtmlString(SwingConstants.CENTER, new String[] { upper.getSihaDate(), "" });
					list.add(sihaDate);

					String triCode = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getTriCode(), row.getTjkCode() });
					list.add(triCode);

					String triName = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getTriName(),
							row.getFuriKoza2() });
					list.add(triName);

					String denNo = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getDenNo(), row.getSNo() });
					list.add(denNo);

					String denDate = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { "", row.getDenDate() });
					list.add(denDate);

					String depName = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getDepName(),
							row.getKmkName() });
					list.add(depName);

					// Both currency codes and the upper amount are formatted through FormatUtil
					// together with the key currency code, while the lower amount is formatted
					// only by its decimal places.
					String curCode = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] {
							FormatUtil.currencyFormat(upper.getKeyCurCode(), upper.getCurCode()),
							FormatUtil.currencyFormat(row.getKeyCurCode(), row.getCurCode()) });
					list.add(curCode);

					String cc = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
							FormatUtil.foreingAmountFormat(upper.getKeyCurCode(), upper.getCurCode(),
									upper.getKingaku(), upper.getDecimalPont()),
							NumberFormatUtil.formatNumber(row.getKingaku(), row.getDecimalPont()) });
					list.add(cc);

					// The payment type comes only from the lower record, placed in the first
					// position of the cell.
					String detailSihaKbn = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { row.getSihaKbn(), "" });
					list.add(detailSihaKbn);

					String utkNo = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getUtkNo(),
							row.getSihaDenNo() });
					list.add(utkNo);

					String detailSihaState = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getSihaStatePDF(),
							row.getHoryuKbn() });
					list.add(detailSihaState);

					String hohName = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { upper.getHohName(),
							row.getFuriKoza() });
					list.add(hohName);

					String ff = StringUtil.getHtmlString(SwingConstants.LEFT, new String[] { tekiyou.get(0), tekiyou.get(1) });
					list.add(ff);
				}

				// TRI_SUM, DAY_SUM and ALL_SUM rows fill the same 13 display columns: five empty,
				// then name, currency and amount in the department, currency and payment-amount
				// columns, then five empty; their upper partner stays null.
				if (PaymentCheckListDetail.ROW_TYPE.TRI_SUM == row.getRowType()
						|| PaymentCheckListDetail.ROW_TYPE.DAY_SUM == row.getRowType()
						|| PaymentCheckListDetail.ROW_TYPE.ALL_SUM == row.getRowType()) {
					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);

					String cc = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] { "", row.getKmkName() });
					list.add(cc);

					cc = StringUtil.getHtmlString(SwingConstants.CENTER, new String[] { "", row.getCurCode() });
					list.add(cc);

					cc = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] { "", row.getSihaKin() });
					list.add(cc);

					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);
				}

				// Every row ends with the record itself and its upper partner, filling the bean
				// and upperBean columns; for total rows upper is null, so drill-down does nothing
				// on them.
				list.add(row);
				list.add(upper);

				tbl.addRow(list);
			}
		}
	}

	/**
	 * 検索条件のセット
	 * 
	 * @param condition
	 */
	public void setCondition(PaymentCheckListCondition condition) {
		this.condition = condition;
	}
}
