/*
 * Builds the detail master list screen without the shared base layout: six header buttons, a
 * condition box with a construction reference above a detail range, and a nine-column spreadsheet.
 * createButton adds no listener, so the buttons do nothing until other code registers actions on
 * the public button fields. initComponents sets up the buttons first, then the condition fields,
 * then the table, because the table setup hands btnEdit to the table. SC's order fixes the column
 * indexes used for the date-column styles and for the data source's width.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConstructionReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDetailReferenceRange;

/**
 * 固定資産 型式マスター パネル (ボタンのイベントはコントローラが登録する)
 */
public class MF0040FaDetailMasterPanel extends TPanelBusiness {

	/** Panelコントローラ */
	protected MF0040FaDetailMasterPanelCtrl ctrl;

	/** 上段ボタン用パネル */
	TMainHeaderPanel pnlButton;

	/** ボタン */
	public TImageButton btnNew;

	/** ボタン */
	public TImageButton btnSearch;

	/** ボタン */
	public TImageButton btnEdit;

	/** ボタン */
	public TImageButton btnCopy;

	/** ボタン */
	public TImageButton btnDelete;

	/** ボタン */
	public TImageButton btnExcel;

	/** 構成参照 */
	public TFaConstructionReference consField;

	/** 型式参照範囲 */
	public TFaDetailReferenceRange detailRange;

	/** スプレッドシート */
	public TTable ssFaDet;

	/**
	 * カラムインデックス
	 */
	public enum SC {
		/** 構成コード */
		consCode,
		/** 構成略称 */
		consNames,
		/** 型式コード */
		detCode,
		/** 型式名称 */
		detName,
		/** 略称 */
		detNames,
		/** カナ */
		detNamek,
		/** 耐用年数 */
		estimatedLife,
		/** 適用開始日付 */
		dateFrom,
		/** 適用終了日付 */
		dateTo;
	}

	/**
	 * コンストラクター
	 * 
	 * @param ctrl Panelコントローラ
	 */
	public MF0040FaDetailMasterPanel(MF0040FaDetailMasterPanelCtrl ctrl) {
		// ctrl is stored before the components are built, and initPanel runs last, once everything
		// is placed.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネントの配置
	 */
	protected void initComponents() {
		setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(this, new Dimension(800, 600));

		// 上段ボタン用エリア
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The header is grid row 0, the condition box row 2 and the table row 3; row 1 stays
		// empty.
		add(pnlButton, gbc);

		// Same keys and widths as the other master lists: F1 to F5 at width 110, with a left inset
		// of 10 only on the first button.
		btnNew = createButton(IconType.NEW, "C00303", KeyEvent.VK_F1, 110, 10);
		btnSearch = createButton(IconType.SEARCH, "C00155", KeyEvent.VK_F2, 110, 0);
		btnEdit = createButton(IconType.EDIT, "C00481", KeyEvent.VK_F3, 110, 0);
		btnCopy = createButton(IconType.COPY, "C00459", KeyEvent.VK_F4, 110, 0);
		btnDelete = createButton(IconType.DELETE, "C01544", KeyEvent.VK_F5, 110, 0);
		// The output button is kept in a field here, since nothing returns it.
		btnExcel = createButton(IconType.EXCEL, "C01545", KeyEvent.VK_F8, 130, 0);

		// 抽出条件エリア
		TPanel pnlCondition = new TPanel();
		pnlCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C00433")));
		// With a null layout the two fields keep the absolute positions set below.
		pnlCondition.setLayout(null);
		// The box is 115 high, 30 more than the single-field boxes, to hold a second row.
		TGuiUtil.setComponentSize(pnlCondition, new Dimension(380, 115));
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(10, 30, 10, 10);
		gbc.anchor = GridBagConstraints.WEST;
		add(pnlCondition, gbc);

		consField = new TFaConstructionReference();
		consField.setLocation(15, 25);
		pnlCondition.add(consField);
		detailRange = new TFaDetailReferenceRange();
		// The detail range sits 30 pixels below the construction field, at y 55 against 25.
		detailRange.setLocation(15, 55);
		pnlCondition.add(detailRange);

		// スプレッドシート
		ssFaDet = new TTable();
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		add(ssFaDet, gbc);

		// Must come after createButton, since the table setup uses btnEdit.
		initSpreadSheet();

		// インデックス設定
		int i = 1;
		consField.setTabControlNo(i++);
		detailRange.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEdit.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

	/**
	 * 上段ボタンの作成と配置
	 */
	protected TImageButton createButton(IconType icon, String word, int key, int width, int left) {
		// No listener is attached here, unlike the shared base class.
		TImageButton btn = new TImageButton(icon);
		btn.setLangMessageID(word);
		TGuiUtil.setComponentSize(btn, new Dimension(width, 25));
		// Only the 130-wide output button loses its margin.
		if (width > 110) {
			btn.setMargin(new Insets(0, 0, 0, 0));
		}
		btn.setShortcutKey(key);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, left, 5, 10);
		pnlButton.add(btn, gbc);
		return btn;
	}

	/**
	 * スプレットシートの設定
	 */
	protected void initSpreadSheet() {
		// Labels follow SC order, so a label's position equals the SC ordinal of its column.
		String[] columnLabelMessageIDs = new String[] {
			getWord("C03938"), // 構成コード
			getWord("C04203"), // 構成略称
			getWord("C03933"), // 型式コード
			getWord("C04204"), // 型式名称
			getWord("C03934"), // 略称
			getWord("C03935"), // カナ
			getWord("C00350"), // 耐用年数
			getWord("C00055"), // 適用開始日付
			getWord("C00261"), // 適用終了日付
		};
		// Nine widths for the nine labels.
		int[] columnWidths = new int[] { 10, 12, 10, 24, 12, 12, 6, 8, 8 };

		ssFaDet.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssFaDet.setHorizSBPosition(1);
		ssFaDet.setVertSBPosition(1);
		ssFaDet.addSpreadSheetSelectChange(btnEdit);
		CellStyleModel csm = ssFaDet.getDefaultCellStyle();

		// 適用開始・終了列のヘッダーを中央寄せ
		JCCellStyle csCenter = new JCCellStyle(csm);
		csCenter.setHorizontalAlignment(SwingConstants.CENTER);
		csCenter.setVerticalAlignment(SwingConstants.BOTTOM);
		// The ordinals of dateFrom and dateTo are 7 and 8, the last two columns.
		ssFaDet.setCellStyle(-997, SC.dateFrom.ordinal(), csCenter);
		ssFaDet.setCellStyle(-997, SC.dateTo.ordinal(), csCenter);

		JCVectorDataSource ds = new JCVectorDataSource();
		// SC.values().length is 9, the same as the label count, so the data source and the
		// headings line up; it starts with zero rows.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssFaDet.setDataSource(ds);
	}
}
