/*
 * Builds the input dialog for one fixed-asset process record and hands its two button actions to
 * MF0040FaDetailMasterPanelCtrl. The constructor stores the controller, lays out the components,
 * and then calls the base dialog setup. The layout has three stacked rows: a button panel, a
 * separator, and a work panel that takes the spare space and holds the construction reference and
 * the code, name, life and date fields in one column. The fields are public so the controller can
 * read and set them directly.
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
import java.math.BigDecimal;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConstructionReference;

/**
 * 固定資産工程マスター画面登録ダイアログ
 */
public class MF0040FaDetailMasterDialog extends TDialog {

    /** ボタン用パネル */
    public TPanel pnlButton;

    /** 実行ボタン */
    public TImageButton btnExecute;

    /** 閉じるボタン */
    public TButton btnClose;

    /** ボタン用パネルの下線 */
    public JSeparator sprButton;

    /** ワークパネル */
    public TPanel pnlWork;

    /** 工種 */
    public TFaConstructionReference consField;

    /** コード */
    public TLabelField txDetCode;

    /** 工程名 */
    public TLabelField txDetName;

    /** 工程名略称 */
    public TLabelField txDetNames;

    /** 工程名略称(検索用) */
    public TLabelField txDetNamek;

    /** 耐用年数 */
    public TLabelNumericField numEstimatedLife;

    /** 開始日 */
    public TLabelPopupCalendar dtBeginDate;

    /** 終了日 */
    public TLabelPopupCalendar dtEndDate;

    /** コントローラー */
    public MF0040FaDetailMasterPanelCtrl ctrl;

    /**
     * 登録ダイアログコンストラクタ
     * 
     * @param parent the parent
     * @param modal モーダル
     * @param ctrl コントローラー
     */
    public MF0040FaDetailMasterDialog(Frame parent, boolean modal, MF0040FaDetailMasterPanelCtrl ctrl) {
        super(parent, modal);
        // ctrl is assigned before initComponents; the button listeners read this field at click
        // time.
        this.ctrl = ctrl;
        initComponents();
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {

        setSize(600, 320);
        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints;

        // Minimum, maximum and preferred sizes are all 600 x 390, so a layout that honours them
        // keeps the dialog at that size.
        setMaximumSize(new Dimension(600, 390));
        setMinimumSize(new Dimension(600, 390));
        setPreferredSize(new Dimension(600, 390));

        // --ボタン用パネル
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());

        // The button panel is pinned to 600 x 40 and anchored west in row 0 of the dialog's grid.
        pnlButton.setMaximumSize(new Dimension(600, 40));
        pnlButton.setMinimumSize(new Dimension(600, 40));
        pnlButton.setPreferredSize(new Dimension(600, 40));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // 実行ボタン
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setText(getWord("C01019"));
        btnExecute.setMaximumSize(new Dimension(130, 25));
        btnExecute.setMinimumSize(new Dimension(130, 25));
        btnExecute.setPreferredSize(new Dimension(130, 25));
        // F9 is set as execute's shortcut key, and F12 as close's.
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                // ダイアログ面を砂時計にする
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The two buttons sit side by side in the button panel, with 10-pixel margins on the top
        // and sides and 5 below.
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnExecute, gridBagConstraints);

        // 閉じるボタン
        btnClose = new TButton();
        btnClose.setText(getWord("C01747"));
        btnClose.setMaximumSize(new Dimension(130, 25));
        btnClose.setMinimumSize(new Dimension(130, 25));
        btnClose.setPreferredSize(new Dimension(130, 25));
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setForClose(true);
        btnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                // ダイアログ面を砂時計にする
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnClose_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnClose, gridBagConstraints);

        // ボタンパネル用下線
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The separator sits in row 1, between the buttons and the work area, anchored west.
        add(sprButton, gridBagConstraints);

        // ワークパネル
        pnlWork = new TPanel();
        pnlWork.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Only the work panel gets weight in both directions and fills its cell, so extra dialog
        // space goes to it rather than to the button rows.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlWork, gridBagConstraints);

        // 工種
        consField = new TFaConstructionReference();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The construction reference gets a larger top and left inset (20, 35) than the fields
        // below it (5, 10).
        gridBagConstraints.insets = new Insets(20, 35, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlWork.add(consField, gridBagConstraints);

        // コード
        txDetCode = new TLabelField();
        txDetCode.setLangMessageID("C03933");
        txDetCode.setLabelSize(100);
        txDetCode.setFieldSize(100);
        // The process code rejects spaces, is limited to 10 characters and has IME mode switched
        // off.
        txDetCode.getField().setAllowedSpace(false); // スペース禁止
        txDetCode.setMaxLength(10);
        txDetCode.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlWork.add(txDetCode, gridBagConstraints);

        // 工程名
        txDetName = new TLabelField();
        txDetName.setLangMessageID("C04204");
        txDetName.setLabelSize(100);
        txDetName.setFieldSize(200);
        txDetName.setMaxLength(40);
        // From here on, one GridBagConstraints object is reused. gridx 0 and the northwest anchor
        // carry over, and each later field changes only gridy, so the fields stack in rows 1 to 7
        // below the construction reference.
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.gridy = 2;
        pnlWork.add(txDetName, gridBagConstraints);

        // 工程名略称
        txDetNames = new TLabelField();
        txDetNames.setLangMessageID("C03934");
        txDetNames.setLabelSize(100);
        txDetNames.setFieldSize(200);
        // The short name allows 20 characters, while the name and the search name allow 40.
        txDetNames.setMaxLength(20);
        gridBagConstraints.gridy = 3;
        pnlWork.add(txDetNames, gridBagConstraints);

        // 工程名略称(検索用)
        txDetNamek = new TLabelField();
        txDetNamek.setLangMessageID("C03935");
        txDetNamek.setLabelSize(100);
        txDetNamek.setFieldSize(200);
        txDetNamek.setMaxLength(40);
        gridBagConstraints.gridy = 4;
        pnlWork.add(txDetNamek, gridBagConstraints);

        // 耐用年数
        numEstimatedLife = new TLabelNumericField();
        numEstimatedLife.setLangMessageID("C00350");
        numEstimatedLife.setLabelSize(100);
        numEstimatedLife.setFieldSize(60);
        // Estimated life accepts up to 5 characters and no value below zero, and it is shown with
        // the grouped numeric pattern set next.
        numEstimatedLife.setMaxLength(5);
        numEstimatedLife.setMinValue(BigDecimal.ZERO);
        numEstimatedLife.setNumericFormat("##,###,###,###");
        gridBagConstraints.gridy = 5;
        pnlWork.add(numEstimatedLife, gridBagConstraints);

        // 開始日付
        dtBeginDate = new TLabelPopupCalendar();
        dtBeginDate.setLabelSize(100);
        dtBeginDate.setLangMessageID("C00055");
        gridBagConstraints.gridy = 6;
        pnlWork.add(dtBeginDate, gridBagConstraints);

        // 終了日付
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(100);
        dtEndDate.setLangMessageID("C00261");
        gridBagConstraints.gridy = 7;
        // weighty on the last row gives that row the work panel's spare height. With the northwest
        // anchor, the end date stays at the top of its cell, which keeps all rows packed at the
        // top.
        gridBagConstraints.weighty = 1.0;
        pnlWork.add(dtEndDate, gridBagConstraints);

        // タブオーダー
        consField.setTabControlNo(1);
        txDetCode.setTabControlNo(2);
        txDetName.setTabControlNo(3);
        txDetNames.setTabControlNo(4);
        txDetNamek.setTabControlNo(5);
        numEstimatedLife.setTabControlNo(6);
        dtBeginDate.setTabControlNo(7);
        dtEndDate.setTabControlNo(8);
        btnExecute.setTabControlNo(9);
        btnClose.setTabControlNo(10);
    }
}
