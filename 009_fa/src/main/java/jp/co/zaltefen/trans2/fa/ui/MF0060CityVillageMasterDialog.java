/*
 * Builds a dialog for entering one city/village record, fixed at 550 by 300 pixels. The top row
 * holds an execute button and a close button, a separator sits below it, and under that is a form
 * with three text fields and two date pickers, one per row. The dialog does no work itself: both
 * button clicks go to the shared MF0060CityVillageMasterPanelCtrl, and the field components are
 * left public. The constructor stores the controller, builds the components, and then calls
 * initDialog on the base class, in that order.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 市区町村マスター入力ダイアログ
 */
public class MF0060CityVillageMasterDialog extends TDialog {

    /** Panelコントローラ */
    protected MF0060CityVillageMasterPanelCtrl ctrl;

    /** 実行ボタン */
    public TImageButton btnExecute;

    /** 閉じるボタン */
    public TButton btnClose;

    /** セパレータ */
    public JSeparator sprButton;

    /** 上段パネル */
    public TPanel pnlButton;

    /** コンディションパネル */
    public TPanel pnlHeader;

    /** 市区町村コードTLabelField */
    public TLabelField ctrlCityVillageCode;

    /** 市区町村名称TLabelField */
    public TLabelField ctrlCityVillageName;

    /** 市区町村略称TLabelField */
    public TLabelField ctrlCityVillageFictitiousName;

    /** 適用開始日付 */
    public TLabelPopupCalendar dtBeginDate;

    /** 適用終了日付 */
    public TLabelPopupCalendar dtEndDate;

    /**
     * コンストラクター
     * 
     * @param parent 親フレーム
     * @param isModal モダールか否か
     * @param ctrl パネルコントローラー
     */
    public MF0060CityVillageMasterDialog(Frame parent, boolean isModal, MF0060CityVillageMasterPanelCtrl ctrl) {
        // The parent frame and modal flag go straight to TDialog, and this class keeps neither.
        super(parent, isModal);

        // The button listeners read this field each time they fire, so it must be set before the
        // dialog can be shown and clicked.
        this.ctrl = ctrl;

        initComponents();

        // This runs only after initComponents has created, placed and tab-numbered every
        // component, so the base-class setup sees the finished layout.
        super.initDialog();
    }

    /**
     * コンポーネントの配置
     */
    protected void initComponents() {

        // The size, maximum, minimum and preferred size are all pinned to 550 by 300, so the
        // grid-bag layout has only one size to use for the window.
        setSize(550, 300);
        setLayout(new GridBagLayout());

        // ウィンドウ設定
        setMaximumSize(new Dimension(550, 300));
        setMinimumSize(new Dimension(550, 300));
        setPreferredSize(new Dimension(550, 300));

        // 上段ボタン用エリア
        // TPanel
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(550, 40));
        pnlButton.setMinimumSize(new Dimension(550, 40));
        pnlButton.setPreferredSize(new Dimension(550, 40));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Anchor 17 is GridBagConstraints.WEST, so the button row sits against the left edge of
        // grid row 0 when it is narrower than the dialog.
        gridBagConstraints.anchor = 17;
        add(pnlButton, gridBagConstraints);

        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setMaximumSize(new Dimension(110, 25));
        btnExecute.setMinimumSize(new Dimension(110, 25));
        btnExecute.setPreferredSize(new Dimension(110, 25));
        btnExecute.setShortcutKey(KeyEvent.VK_F9);

        btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The controller call runs synchronously on the event thread, so the wait cursor
                // covers all of its work and is reset to the default as soon as it returns.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The 250-pixel left inset pushes this button, and the close button added after it, toward
        // the right of the row.
        gridBagConstraints.insets = new Insets(10, 250, 5, 10);
        // No gridx or gridy is set, so both stay RELATIVE, and each button goes to the right of
        // the one added before it.
        pnlButton.add(btnExecute, gridBagConstraints);

        btnClose = new TButton();
        btnClose.setLangMessageID("C01747");
        btnClose.setMaximumSize(new Dimension(110, 25));
        btnClose.setMinimumSize(new Dimension(110, 25));
        btnClose.setPreferredSize(new Dimension(110, 25));
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setForClose(true);

        btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Uses the same wait-cursor handling as the execute button, but forwards to
                // btnClose_Click.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnClose_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnClose, gridBagConstraints);

        // セパレータ
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(550, 3));
        sprButton.setMinimumSize(new Dimension(550, 3));
        sprButton.setPreferredSize(new Dimension(550, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = 17;
        // Row 1 is also left-anchored and separates the button row from the form in row 2.
        add(sprButton, gridBagConstraints);

        // ヘッダー部
        pnlHeader = new TPanel();
        pnlHeader.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        // Weights of 1 with fill BOTH give the header panel all the space left over by the
        // fixed-height rows above it.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlHeader, gridBagConstraints);

        // 市区町村コード
        ctrlCityVillageCode = new TLabelField();
        ctrlCityVillageCode.setFieldSize(50);
        ctrlCityVillageCode.setLabelSize(110);
        ctrlCityVillageCode.setLabelText(getWord("C03926"));// 市区町村コード
        ctrlCityVillageCode.getField().setAllowedSpace(false);
        ctrlCityVillageCode.setMaxLength(5);
        ctrlCityVillageCode.setImeMode(false);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // This new constraints object is reused for every field that follows, so its NORTHWEST
        // anchor carries over and gridx stays RELATIVE. Each later gridy then puts one field per
        // row in column 0, with the code field as the first one at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 10, 10, 10); // UIの上下左右の余白サイズ
        pnlHeader.add(ctrlCityVillageCode, gridBagConstraints);

        // 市区町村名称
        ctrlCityVillageName = new TLabelField();
        ctrlCityVillageName.setFieldSize(300);
        ctrlCityVillageName.setLabelSize(110);
        ctrlCityVillageName.setLabelText(getWord("C03929"));// 市区町村名称
        ctrlCityVillageName.setMaxLength(40);

        gridBagConstraints.gridy = 1;
        // These insets replace the 20-pixel top inset of the first row and stay in effect for the
        // abbreviation row and both date rows.
        gridBagConstraints.insets = new Insets(5, 10, 10, 10); // UIの上下左右の余白サイズ
        pnlHeader.add(ctrlCityVillageName, gridBagConstraints);

        // 市区町村略称
        ctrlCityVillageFictitiousName = new TLabelField();
        ctrlCityVillageFictitiousName.setFieldSize(300);
        ctrlCityVillageFictitiousName.setLabelSize(110);
        ctrlCityVillageFictitiousName.setLabelText(getWord("C03930"));// 市区町村略称
        ctrlCityVillageFictitiousName.setMaxLength(40);

        gridBagConstraints.gridy = 2;
        pnlHeader.add(ctrlCityVillageFictitiousName, gridBagConstraints);

        // 適用開始日付
        dtBeginDate = new TLabelPopupCalendar();
        dtBeginDate.setLabelSize(110);
        dtBeginDate.setLangMessageID("C00055");// 適用開始日付

        gridBagConstraints.gridy = 3;
        pnlHeader.add(dtBeginDate, gridBagConstraints);

        // 適用終了日付
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(110);
        dtEndDate.setLangMessageID("C00261");// 適用終了日付

        gridBagConstraints.gridy = 4;
        // Only this last row has a vertical weight, so any spare height collects below it and the
        // rows above stay packed at the top of the panel.
        gridBagConstraints.weighty = 1;
        pnlHeader.add(dtEndDate, gridBagConstraints);

        // Tab numbers go through the form fields first (1 to 5) and then the buttons (6 and 7),
        // even though the buttons appear above the form on screen.
        ctrlCityVillageCode.setTabControlNo(1);
        ctrlCityVillageName.setTabControlNo(2);
        ctrlCityVillageFictitiousName.setTabControlNo(3);
        dtBeginDate.setTabControlNo(4);
        dtEndDate.setTabControlNo(5);
        btnExecute.setTabControlNo(6);
        btnClose.setTabControlNo(7);
    }

}
