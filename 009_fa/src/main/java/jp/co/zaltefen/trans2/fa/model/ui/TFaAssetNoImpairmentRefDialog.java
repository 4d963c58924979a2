/*
 * Lays out a dialog that lists assets with an impairment date column and hands every user action
 * to a TFaAssetNoImpairmentRefDialogCtrl. Filter fields sit above a table, then radio buttons and
 * a book combo, then search, settle and cancel buttons. Both constructors lay out components, run
 * initDialog and only then create the controller, so the listeners that call ctrl depend on it
 * being set before any event reaches them. The table's data columns follow the SC enum, and
 * getSelectedFa returns whatever the controller reports as selected.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;

/**
 * 減価償却実行処理 固定資産用減損損失算出ダイアログ
 */
public class TFaAssetNoImpairmentRefDialog extends TDialog {

	/**
	 * Both constructors create the controller last.
	 */
	public TFaAssetNoImpairmentRefDialogCtrl ctrl;// 制御クラス

	/** 
	 * 当該ダイアログで使用するスプレッドシートのスキーマ
	 */
	public static enum SC {
		/** 減損日 */
		impairmentDate,
		/** 管理単位コード */
		code,
		/** 名称 */
		names,
		/** 資産番号 */
		assetNo,
		/** 資産枝番 */
		assetSubNo }

	/** パネル */
	public TPanel pnlWork;

	/** テーブル */
	public TTable ss;

	/** 減損日 */
	public TLabelPopupCalendar impairmentDate;

	/** 資産番号 */
	public TTextField assetNo;

	/** 資産枝番 */
	public TTextField assetSubNo;

	/** 管理単位 */
	public TTextField assetGroup;

	/** 名称 */
	public TTextField txtNamek;

	/** グループ */
	protected ButtonGroup grp;

	/** 個別 */
	public TRadioButton rdoOne;

	/** 管理単位 */
	public TRadioButton rdoGroup;

	/** 検索 */
	public TButton btnSearch;

	/** 確定 */
	public TButton btnSettle;

	/** キャンセル */
	public TButton btnCancel;

	/** 帳簿名*/
	public TFaBookComboBox cmboBook;

	/**
	 * コンストラクタ
	 * @param parent 親Frame
	 * @param modal Modalにするならtrue
	 * @param faControll 固定資産マネージャ
	 */
	public TFaAssetNoImpairmentRefDialog(Frame parent, boolean modal, FaControll faControll) {
		super(parent, modal);
		initComponents();
		super.initDialog();
		// Listeners registered in initComponents reach ctrl only after this line has run.
		ctrl = createController(faControll);// コントローラー生成

	}

	/**
	 * コントローラクラス生成
	 * @param faControll 固定資産マネージャ
	 * @return コントローラクラス
	 */
	protected TFaAssetNoImpairmentRefDialogCtrl createController(FaControll faControll) {
		// Runs from the constructor, so a subclass override executes before that subclass's own
		// field initialisers.
		return new TFaAssetNoImpairmentRefDialogCtrl(this, faControll);
	}

	/**
	 * コンストラクタ
	 * @param parent 親Dialog
	 * @param modal Modalにするならtrue
	 * @param faControll 固定資産マネージャ
	 */
	public TFaAssetNoImpairmentRefDialog(Dialog parent, boolean modal, FaControll faControll) {
		super(parent, modal);
		initComponents();
		super.initDialog();
		ctrl = createController(faControll);// コントローラー生成
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		// Equal maximum, minimum and preferred sizes fix the dialog at 660x600; the work panel
		// below takes 660x560 of it, 40 less in height.
		setSize(660, 600);
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(660, 600));
		setMinimumSize(new Dimension(660, 600));
		setPreferredSize(new Dimension(660, 600));

		setTitle(getWord("C10588"));

		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		pnlWork.setMaximumSize(new Dimension(660, 560));
		pnlWork.setMinimumSize(new Dimension(660, 560));
		pnlWork.setPreferredSize(new Dimension(660, 560));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The work panel is the dialog's only child, in cell (0,0), filling it both ways.
		add(pnlWork, gridBagConstraints);

		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// The weights let the table take any spare space in the panel, while the 30-pixel top
		// inset keeps a gap above it.
		gridBagConstraints.insets = new java.awt.Insets(30, 10, 0, 10);
		pnlWork.add(ss, gridBagConstraints);

		// All filter fields share cell (0,1) and are spaced by left inset alone: date at 50, asset
		// number at 130 and 80 wide so it ends at 210 where the sub number starts; that is 58 wide
		// and ends at 268 where the name field starts.
		impairmentDate = new TLabelPopupCalendar();
		impairmentDate.setLabelSize(0);
		impairmentDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 50, 0, 0);
		pnlWork.add(impairmentDate, gridBagConstraints);

		assetNo = new TTextField();
		assetNo.setMaximumSize(new Dimension(80, 20));
		assetNo.setMinimumSize(new Dimension(80, 20));
		assetNo.setPreferredSize(new Dimension(80, 20));
		assetNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 130, 0, 0);
		pnlWork.add(assetNo, gridBagConstraints);

		assetSubNo = new TTextField();
		assetSubNo.setMaximumSize(new Dimension(58, 20));
		assetSubNo.setMinimumSize(new Dimension(58, 20));
		assetSubNo.setPreferredSize(new Dimension(58, 20));
		assetSubNo.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 210, 0, 0);
		pnlWork.add(assetSubNo, gridBagConstraints);

		assetGroup = new TTextField();
		assetGroup.setMaximumSize(new Dimension(138, 20));
		assetGroup.setMinimumSize(new Dimension(138, 20));
		assetGroup.setPreferredSize(new Dimension(138, 20));
		assetGroup.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 130, 0, 0);
		// assetGroup uses the same 130 offset as assetNo, so both sit in the same spot of row 1.
		pnlWork.add(assetGroup, gridBagConstraints);

		txtNamek = new TTextField();
		txtNamek.setMaximumSize(new Dimension(341, 20));
		txtNamek.setMinimumSize(new Dimension(341, 20));
		txtNamek.setPreferredSize(new Dimension(341, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 268, 0, 0);
		pnlWork.add(txtNamek, gridBagConstraints);

		// The group keeps rdoOne and rdoGroup mutually exclusive.
		grp = new ButtonGroup();
		rdoOne = new TRadioButton();
		rdoOne.setLangMessageID("C01105");// 個別
		rdoOne.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The wait cursor is shown only while the controller call runs on the event
				// thread.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.rdoOne_Click();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		grp.add(rdoOne);

		rdoGroup = new TRadioButton();
		rdoGroup.setLangMessageID("C03923");// 管理単位
		rdoGroup.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.rdoGroup_Click();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		grp.add(rdoGroup);

		// Row 2 is also spaced by inset: rdoOne at 50, rdoGroup at 150 and cmboBook at 250.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 50, 0, 10);
		pnlWork.add(rdoOne, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 150, 0, 10);
		pnlWork.add(rdoGroup, gridBagConstraints);

		this.rdoOne.setSelected(true);

		cmboBook = new TFaBookComboBox();

		cmboBook.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// A selection change fires DESELECTED for the old item and SELECTED for the new
				// one; this filter keeps changeBookNo to one call per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ctrl.changeBookNo();
				}
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 250, 0, 10);
		this.pnlWork.add(cmboBook, gridBagConstraints);

		btnSearch = new TButton();
		btnSearch.setLangMessageID("C00155");// 表示
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(20, 150, 20, 0);
		pnlWork.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnSettle = new TButton();
		btnSettle.setLangMessageID("C01019");// 決定
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setShortcutKey(KeyEvent.VK_F8);

		// Reuses btnSearch's constraints (gridy 3, NORTHWEST) with only the inset changed;
		// GridBagLayout copies constraints on add, so the earlier button keeps its own. With
		// 110-wide buttons, offsets 150, 270 and 390 leave 10 pixels between them.
		gridBagConstraints.insets = new java.awt.Insets(20, 270, 20, 0);
		pnlWork.add(btnSettle, gridBagConstraints);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSettle_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnCancel = new TButton();
		btnCancel.setLangMessageID("C00405");// キャンセル
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setShortcutKey(KeyEvent.VK_F12);

		gridBagConstraints.insets = new java.awt.Insets(20, 390, 20, 0);
		pnlWork.add(btnCancel, gridBagConstraints);
		btnCancel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCancel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ss.addSpreadSheetSelectChange(btnSettle);

		initSpreadSheet();

		// Tab order numbers 0 to 9 over ten controls; cmboBook gets no number.
		int i = 0;
		impairmentDate.setTabControlNo(i++);
		assetNo.setTabControlNo(i++);
		assetSubNo.setTabControlNo(i++);
		assetGroup.setTabControlNo(i++);
		txtNamek.setTabControlNo(i++);
		rdoOne.setTabControlNo(i++);
		rdoGroup.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);

	}

	/**
	 * スプレッドシート初期化
	 */
	public void initSpreadSheet() {

		// Five titles and five widths, one per SC constant in enum order; the last two titles are
		// empty.
		String[] ssColumnTitle = new String[] { getWord("C10589"), getWord("C01105"), getWord("C00927"), "", "" };// 1.減損日,2.コード,3.名称,4..5..
		int[] columnWidths = { 6, 11, 28, -1, -1 };

		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(1); // 常にスクロールバーを表示

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		// The column count comes from SC, so a constant added to SC also needs a title and a width
		// here and in initSpreadSheetGroup.
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);

	}

	/**
	 * スプレッドシート初期化
	 */
	public void initSpreadSheetGroup() {

		// Differs from initSpreadSheet only in the second and third titles; it also installs a
		// fresh data source with zero rows, so any listed rows are dropped.
		String[] ssColumnTitle = new String[] { getWord("C10589"), getWord("C03920"), getWord("C03921"), "", "" };// 1.減損日,2.管理単位,3.名称,4..5..
		int[] columnWidths = { 6, 11, 28, -1, -1 };

		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(1); // 常にスクロールバーを表示

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}

	/**
	 * 選択固定資産取得
	 * 
	 * @return 選択固定資産
	 */
	public List<Fa> getSelectedFa() {
		// Delegates entirely to the controller, which owns the selection logic.
		return ctrl.getSelectedFaList();
	}
}
