/*
 * Builds the fixed 800x600 input screen for the schedule ledger. The header row holds a preview
 * button bound to F7 and an Excel button bound to F9. Each button shows a wait cursor while it
 * calls the matching method on the controller. Below a separator, a fixed 800x150 area with
 * absolute positioning holds the date range, a fiscal-start-month label, the book, the book
 * currency and the asset-number range. A second area fills the remaining space and holds the
 * management selection, two checkboxes and the simulation selector. Tab order is assigned after
 * all controls are built.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.ui.TFASimulationSelector;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagementSelectMultiUnit;

/**
 * スケジュール台帳パネル
 */
public class FA0150ScheduleLedgerPanel extends TPanelBusiness {

    /** シリアルUID */
	public static final long serialVersionUID = 4386838353496778528L;

    /** CONTROLLER */
	public FA0150ScheduleLedgerPanelCtrl ctrl;

    /** ボタンパネル */
	public TPanel pnlButton;

    /** プレビューボタン */
	public TImageButton btnPreview;

    /** Excelボタン */
	public TImageButton btnExcel;

    /** セパレータ */
	public JSeparator sprButton;

    /** 詳細パネル1 */
	public TPanel pnlDetail1;

    /** 日付パネル */
	public TLabelPopupCalendar dtDateFrom;

    /** Label */
	public TLabel lblKisyu;

    /** 日付パネル */
	public TLabelPopupCalendar dtDateTo;

    /** 帳簿選択 */
	public TFaBookComboBox ctrlLedger;

    /** 資産番号範囲 */
	public TFaAssetNoRangeField tFaAssetNoRangeField;

    /** 詳細パネル2 */
	public TPanel pnlDetail2;

    /** 資産管理選択 */
	public TFaManagementSelectMultiUnit ctrlManagementOptionRangeUnit;

    /** 理論償却最大値 */
	public TCheckBox chkRiron;
	
	/** 終了年度までの償却額を出力 */
	public TCheckBox chkCalculateTerminateNendo;

    /** 帳簿通貨選択 */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /** シミュレーション選択 */
    public TFASimulationSelector ctrlIncludeSimulation;

	/**
     * コンストラクタ<br>
     * 
     * @param ctrl コントローラ
	 */
	public FA0150ScheduleLedgerPanel(FA0150ScheduleLedgerPanelCtrl ctrl) {
		// The controller is stored before `initComponents` so that both button listeners, which
		// read this field when clicked, reach it.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

    /**
     * Component初期化<br>
     */
	protected void initComponents() {
		// Panel
		setLayout(new GridBagLayout());
		// Equal maximum, minimum and preferred sizes keep the panel at 800x600.
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		/*********************************************************************************************
		 * Button
		 ********************************************************************************************/
		pnlButton = new TMainHeaderPanel();
		// The header is fixed at 800x40. Its GridBag places the preview button in column 0 and the
		// Excel button in column 1.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		GridBagConstraints bag = new GridBagConstraints();
		bag.gridx = 0;
		bag.gridy = 0;
		bag.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, bag);

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		bag = new GridBagConstraints();
		bag.gridx = 0;
		bag.gridy = 0;
		// Top and bottom insets of 10 and 5 px centre the 25 px buttons within the 40 px header.
		bag.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, bag);

		btnPreview.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The cursor is reset after the controller call returns, so it only changes back
                // once the preview work is done.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnPreview_Click();
                // カーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545"); // Excel
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		bag = new GridBagConstraints();
		// A 50 px left inset separates the Excel button from the preview button in the same row.
		bag.insets = new Insets(10, 50, 5, 0);
		bag.gridx = 1;
		bag.gridy = 0;
		pnlButton.add(btnExcel, bag);
		btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // As with preview, the wait cursor stays on for the whole Excel call.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExcel_Click();
                // カーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		bag = new GridBagConstraints();
		bag.gridx = 0;
		bag.gridy = 1;
		bag.fill = GridBagConstraints.HORIZONTAL;
		bag.anchor = GridBagConstraints.WEST;
		// The separator occupies row 1 of the outer grid, between the header in row 0 and the
		// detail areas in rows 2 and 3.
		add(sprButton, bag);

        /*********************************************************************************************
         * Detail1
         ********************************************************************************************/
		pnlDetail1 = new TPanel();
		pnlDetail1.setLayout(null);
		// The size is set first and then passed to `setComponentSize`, which fixes the first
		// detail area at 800x150 for the GridBag parent.
		pnlDetail1.setSize(800, 150);
		TGuiUtil.setComponentSize(pnlDetail1, pnlDetail1.getSize());
		bag = new GridBagConstraints();
		bag.gridx = 0;
		bag.gridy = 2;
		// With no weights and no fill, the first detail area keeps its 150 px height and is pinned
		// to the top-left of row 2.
		bag.anchor = GridBagConstraints.NORTHWEST;
		bag.insets = new Insets(0, 0, 0, 0);
		add(pnlDetail1, bag);

		// 日付
		dtDateFrom = new TLabelPopupCalendar(1);
		dtDateFrom.setLabelSize(60);
		dtDateFrom.setLangMessageID("C00606"); // 日付
		dtDateFrom.setLocation(40, 10);
		pnlDetail1.add(dtDateFrom);


		// 期首月
		String kisyuMonth = Integer.toString(TLoginInfo.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod());
		// A leading zero is added before `rightBX` cuts the string to two characters. For example,
		// month 4 gives "04", and month 12 gives "012", cut to "12".
		kisyuMonth = StringUtil.rightBX("0" + kisyuMonth, 2);
		lblKisyu = new TLabel();
		lblKisyu.setLangMessageID("/" + kisyuMonth);
		lblKisyu.setSize(30, 20);
		// The month label sits 5 px to the right of the "from" date field, on the same row.
		lblKisyu.setLocation(dtDateFrom.getX() + dtDateFrom.getWidth() + 5, dtDateFrom.getY());
		pnlDetail1.add(lblKisyu);

		// 日付
		dtDateTo = new TLabelPopupCalendar(2);
		dtDateTo.setLabelSize(60);
		dtDateTo.setLangMessageID("～");
		// The label is 30 px wide, so the "to" date starts 25 px left of the label's x: x = label
		// x + 30 - 55. This lets its 60 px caption area overlap the label's space.
		dtDateTo.setLocation(lblKisyu.getX() + lblKisyu.getWidth() - 55, lblKisyu.getY());
		pnlDetail1.add(dtDateTo);

		// 帳簿
		ctrlLedger = new TFaBookComboBox();
        // The book combo starts 5 px left of the "from" date (x 35) and 10 px below it.
        ctrlLedger.setLocation(dtDateFrom.getX() - 5, dtDateFrom.getY() + dtDateFrom.getHeight() + 10);
		pnlDetail1.add(ctrlLedger);

        // 帳簿通貨
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The currency selector shares the date row and starts 10 px to the right of the "to"
        // date.
        ctrlBookCurrencySelector.setLocation(dtDateTo.getX() + dtDateTo.getWidth() + 10, dtDateTo.getY());
        pnlDetail1.add(ctrlBookCurrencySelector);

		// 範囲
		tFaAssetNoRangeField = new TFaAssetNoRangeField();
		// An explicit 500x100 size is required because the null layout will not size this range
		// field.
		tFaAssetNoRangeField.setSize(500, 100);
        tFaAssetNoRangeField.setLocation(dtDateFrom.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
		pnlDetail1.add(tFaAssetNoRangeField);

        /*********************************************************************************************
         * Detail2
         ********************************************************************************************/
		pnlDetail2 = new TPanel();
		pnlDetail2.setLayout(null);
		bag = new GridBagConstraints();
		bag.gridx = 0;
		bag.gridy = 3;
		bag.anchor = GridBagConstraints.NORTHWEST;
		bag.insets = new Insets(0, 0, 0, 0);
		bag.weightx = 1;
		bag.weighty = 1;
		bag.fill = GridBagConstraints.BOTH;
		// Weights of 1 and BOTH fill let the second detail area absorb all height left after the
		// 40 px header, 3 px separator and 150 px first area.
		add(pnlDetail2, bag);

		// 資産管理選択
		ctrlManagementOptionRangeUnit = new TFaManagementSelectMultiUnit();
		// Positions in the second area restart from its own top-left corner, not the outer
		// panel's.
		ctrlManagementOptionRangeUnit.setLocation(40, 10);
		pnlDetail2.add(ctrlManagementOptionRangeUnit);

		// 理論償却最大値
		chkRiron = new TCheckBox();
		chkRiron.setLangMessageID("C10680"); // 理論償却最大値
		TGuiUtil.setComponentSize(chkRiron, new Dimension(180, 20));
		// The first checkbox sits 10 px right of the management selector and 10 px lower than its
		// top.
		chkRiron.setLocation(ctrlManagementOptionRangeUnit.getX() + ctrlManagementOptionRangeUnit.getWidth() + 10, ctrlManagementOptionRangeUnit.getY() + 10);
		pnlDetail2.add(chkRiron);
		
		// 終了年度までの償却額を出力
		chkCalculateTerminateNendo = new TCheckBox();
		chkCalculateTerminateNendo.setLangMessageID("C10681"); // 終了年度までの償却額を出力
        // The tooltip text is message I00094, loaded while the panel is being built.
        chkCalculateTerminateNendo.setToolTipText(getMessage("I00094"));
		TGuiUtil.setComponentSize(chkCalculateTerminateNendo, new Dimension(200, 20));
		// Each control after it is stacked 10 px below the bottom of the previous one in the same
		// column.
		chkCalculateTerminateNendo.setLocation(chkRiron.getX(), chkRiron.getY() + chkRiron.getHeight() + 10);
		pnlDetail2.add(chkCalculateTerminateNendo);
		
		// シミュレーション選択
		ctrlIncludeSimulation = new TFASimulationSelector(true);
		ctrlIncludeSimulation.setLocation(chkCalculateTerminateNendo.getX(), chkCalculateTerminateNendo.getY() + chkCalculateTerminateNendo.getHeight() + 10);
		pnlDetail2.add(ctrlIncludeSimulation);

		// フォーカス順設定
		int i = 1;
		dtDateFrom.setTabControlNo(i++);
		dtDateTo.setTabControlNo(i++);
		ctrlLedger.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
		tFaAssetNoRangeField.setTabControlNo(i++);
		ctrlManagementOptionRangeUnit.setTabControlNo(i++);
		chkRiron.setTabControlNo(i++);
		chkCalculateTerminateNendo.setTabControlNo(i++);
		ctrlIncludeSimulation.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
