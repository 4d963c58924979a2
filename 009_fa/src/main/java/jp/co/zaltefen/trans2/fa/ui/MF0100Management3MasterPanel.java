package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement3ReferenceRange;

/**
 * 固定資産 管理3マスター パネル
 */
public class MF0100Management3MasterPanel extends TPanelBusiness {

	/** Panelコントローラ */
	protected MF0100Management3MasterPanelCtrl ctrl;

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
	public TImageButton btnListOutput;

	/** 管理3参照範囲 */
	public TFaManagement3ReferenceRange knr3RangeField;

	/** スプレッドシート */
	public TTable ssFaKnr3;

	/**
	 * カラムインデックス
	 */
	public enum SC {
		/** コード */
		knr3Code,
		/** 名称 */
		knr3Name,
		/** 略称 */
		knr3Names,
		/** 検索名 */
		knr3Namek,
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
	public MF0100Management3MasterPanel(MF0100Management3MasterPanelCtrl ctrl) {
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
		add(pnlButton, gbc);

		btnNew = createButton(IconType.NEW, "C00303", KeyEvent.VK_F1, 110, 10);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnSearch = createButton(IconType.SEARCH, "C00155", KeyEvent.VK_F2, 110, 0);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnEdit = createButton(IconType.EDIT, "C00481", KeyEvent.VK_F3, 110, 0);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnCopy = createButton(IconType.COPY, "C00459", KeyEvent.VK_F4, 110, 0);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnDelete = createButton(IconType.DELETE, "C01544", KeyEvent.VK_F5, 110, 0);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnListOutput = createButton(IconType.EXCEL, "C01545", KeyEvent.VK_F8, 130, 0);
		btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnListOutput_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 抽出条件エリア
		TPanel pnlCondition = new TPanel();
		pnlCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C00433")));
		pnlCondition.setLayout(null);
		TGuiUtil.setComponentSize(pnlCondition, new Dimension(380, 85));
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(10, 30, 10, 10);
		gbc.anchor = GridBagConstraints.WEST;
		add(pnlCondition, gbc);

		knr3RangeField = new TFaManagement3ReferenceRange(ctrl.faControll == null ? "" : ctrl.faControll.getKNR_NAME_3());
		knr3RangeField.setLocation(15, 25);
		pnlCondition.add(knr3RangeField);

		// スプレッドシート
		ssFaKnr3 = new TTable();
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		add(ssFaKnr3, gbc);

		initSpreadSheet();

		// インデックス設定
		int i = 1;
		knr3RangeField.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEdit.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnListOutput.setTabControlNo(i++);
	}

	/**
	 * 上段ボタンの作成と配置
	 */
	protected TImageButton createButton(IconType icon, String word, int key, int width, int left) {
		TImageButton btn = new TImageButton(icon);
		btn.setLangMessageID(word);
		TGuiUtil.setComponentSize(btn, new Dimension(width, 25));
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
		String[] columnLabelMessageIDs = new String[] {
			knrName() + getWord("C00174"), // コード
			knrName() + getWord("C00518"), // 名称
			knrName() + getWord("C00548"), // 略称
			knrName() + getWord("C00160"), // 検索名
			getWord("C00055"), // 適用開始日付
			getWord("C00261"), // 適用終了日付
		};
		int[] columnWidths = new int[] { 10, 24, 12, 12, 8, 8 };

		ssFaKnr3.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssFaKnr3.setHorizSBPosition(1);
		ssFaKnr3.setVertSBPosition(1);
		ssFaKnr3.addSpreadSheetSelectChange(btnEdit);
		CellStyleModel csm = ssFaKnr3.getDefaultCellStyle();

		// 適用開始・終了列のヘッダーを中央寄せ
		JCCellStyle csCenter = new JCCellStyle(csm);
		csCenter.setHorizontalAlignment(SwingConstants.CENTER);
		csCenter.setVerticalAlignment(SwingConstants.BOTTOM);
		ssFaKnr3.setCellStyle(-997, SC.dateFrom.ordinal(), csCenter);
		ssFaKnr3.setCellStyle(-997, SC.dateTo.ordinal(), csCenter);

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssFaKnr3.setDataSource(ds);
	}

	/**
	 * @return 管理3名称 (固定資産管理情報の設定)
	 */
	protected String knrName() {
		return ctrl.faControll == null ? "" : ctrl.faControll.getKNR_NAME_3();
	}
}
