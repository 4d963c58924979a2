/*
 * Lays out the modal dialog used to edit one item record. It holds five label fields, a combo for
 * the segment type, a combo for the purchase deduction type, a group selector, and settle and
 * close buttons. initComponents creates every control. allocateComponents sizes and places them
 * and fills both combos, and setTabIndex numbers the focus order; both dereference the fields
 * initComponents creates, so they need those fields to exist first. The combos are filled by
 * position, and the controller later selects entries by index, so the order in which entries are
 * added is what its selections land on.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroupOptionalSelector;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.tj.define.PurchaseDeductionType;
import jp.co.zaltefen.trans2.tj.define.TjItemSegmentType;

/**
 * 科目マスタ編集画面（MTJ0010)
 */
public class MTJ0010IfItemMasterEditDialog extends TDialog {

    /** カラム定義 */
    public static enum SC {
        /** 科目コード */
        itemCode,
        /** 科目名称 */
        itemName,
        /** 補助科目コード */
        subItemCode,
        /** 補助科目名称 */
        subItemName,
        /** 内訳科目コード */
        detailItemCode,
        /** 内訳科目名称 */
        detailItemName
    }

    /** 閉じるボタン */
    public TButton btnClose;

    /** 確定ボタン */
    public TImageButton btnSettle;

    /** コントロール－"達人科目コード" */
    public TLabelField ctrlTjKmkCode;

    /** コントロール－"達人科目名称" */
    public TLabelField ctrlTjKmkName;

    /** コントロール－"プレフィックス名称" */
    public TLabelField ctrlPrefix;

    /** コントロール－"要素名称" */
    public TLabelField ctrlElement;

    /** コントロール－"集計区分" */
    public TLabelField ctrlSum;

    /** コントロール－"内訳書使用" */
    public TLabelComboBox ctrlUtiwake;

    /** コントロール－"仕入控除対象" */
    public TLabelComboBox ctrlSiire;

    /** 科目一括入力 */
    public TItemGroupOptionalSelector ctrlItem;

    /**
     * @param parent 親フレーム
     * @param mordal モーダルか否か
     */
    public MTJ0010IfItemMasterEditDialog(Frame parent, boolean mordal) {
        super(parent, mordal);
    }

    /**
     * 
     * 各部品の宣言(Wing用)
     */
    public void initComponents() {

        // Every control field is assigned here and nowhere else in this class, so
        // allocateComponents and setTabIndex throw NullPointerException if they run before this
        // method.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();

        ctrlTjKmkCode = new TLabelField();

        ctrlTjKmkName = new TLabelField();

        ctrlPrefix = new TLabelField();

        ctrlElement = new TLabelField();

        ctrlSum = new TLabelField();

        ctrlUtiwake = new TLabelComboBox();

        ctrlSiire = new TLabelComboBox();

        ctrlItem = new TItemGroupOptionalSelector();
    }

    /**
     * 各部品の設定を行う(Wing用)
     */
    public void allocateComponents() {

        // The size must be set before the buttons are placed, because their x positions are
        // computed from getWidth(): settle goes at 800 − 110 − 130 − 5 = 555 and close at 800 −
        // 130 = 670.
        this.setSize(800, 350);

        // 確定ボタン
        btnSettle.setLangMessageID("確定");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(this.getWidth() - 110 - 130 - 5, 10);
        this.pnlHeader.add(btnSettle);

        // 閉じるボタン
        btnClose.setLangMessageID("戻る");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(this.getWidth() - 130, 10);
        this.pnlHeader.add(btnClose);

        // With no layout manager, each body control appears only where its own setLocation call
        // puts it; the rows step down 30 px at a time, from y = 10 to y = 220.
        pnlBody.setLayout(null);

        // 達人科目コード
        ctrlTjKmkCode.setFieldSize(100);
        ctrlTjKmkCode.setLocation(30, 10);
        ctrlTjKmkCode.setLangMessageID("達人科目コード");
        pnlBody.add(ctrlTjKmkCode);

        // 達人科目名称
        ctrlTjKmkName.setFieldSize(585);
        ctrlTjKmkName.setLocation(30, 40);
        ctrlTjKmkName.setLangMessageID("達人科目名称");
        pnlBody.add(ctrlTjKmkName);

        // プレフィックス名称
        ctrlPrefix.setFieldSize(585);
        // This is the only field given an explicit label width of 120, and it is also the only
        // text field placed at x = 10 instead of 30.
        ctrlPrefix.setLabelSize(120);
        ctrlPrefix.setLocation(10, 70);
        ctrlPrefix.setLangMessageID("プレフィックス名称");
        pnlBody.add(ctrlPrefix);

        // 要素名称
        ctrlElement.setFieldSize(585);
        ctrlElement.setLocation(30, 100);
        ctrlElement.setLangMessageID("要素名称");
        pnlBody.add(ctrlElement);

        // 集計区分
        ctrlSum.setFieldSize(100);
        ctrlSum.setLocation(30, 130);
        ctrlSum.setLangMessageID("集計区分");
        pnlBody.add(ctrlSum);

        // 内訳書使用
        ctrlUtiwake.setComboSize(100);
        ctrlUtiwake.setLocation(10, 160);
        ctrlUtiwake.setLabelText("内訳書使用");
        // The combo is filled once, while the dialog is laid out, from whatever company is logged
        // in at that moment.
        this.initUtiwakeComboBox(ctrlUtiwake.getComboBox());
        pnlBody.add(ctrlUtiwake);

        // 仕入控除対象
        ctrlSiire.setComboSize(100);
        ctrlSiire.setLocation(10, 190);
        ctrlSiire.setLabelText("仕入控除対象");
        this.initSiireComboBox(ctrlSiire.getComboBox());
        pnlBody.add(ctrlSiire);

        // 科目一括入力
        ctrlItem.setLocation(55, 220);
        pnlBody.add(ctrlItem);

    }

    /**
     * 内訳書使用コンボボックス
     * @param comboBox
     */
    protected void initUtiwakeComboBox(TComboBox comboBox) {

        // The options are read from the company's account settings, which also decide the display
        // name of each segment type passed to getItemSegmentTypeName.
        AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

        // NONE, SUB_ITEM, CUSTOMER and EMPLOYEE are always added, in that order, so they take
        // indexes 0 to 3; entries added later start at index 4.
        comboBox.addTextValueItem(TjItemSegmentType.NONE,
                                  TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.NONE, ac));

        comboBox.addTextValueItem(TjItemSegmentType.SUB_ITEM,
                                  TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.SUB_ITEM, ac));

        comboBox.addTextValueItem(TjItemSegmentType.CUSTOMER,
                                  TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.CUSTOMER, ac));

        comboBox.addTextValueItem(TjItemSegmentType.EMPLOYEE,
                                  TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.EMPLOYEE, ac));

        // Each management type is appended only when its flag is on, so positions depend on the
        // flags: with only management 2 enabled, MANAGEMENT2 is the fifth entry, at index 4, and
        // MANAGEMENT1 is absent.
        if (ac.isUseManagement1()) {
            comboBox.addTextValueItem(TjItemSegmentType.MANAGEMENT1,
                                      TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.MANAGEMENT1, ac));
        }

        if (ac.isUseManagement2()) {
            comboBox.addTextValueItem(TjItemSegmentType.MANAGEMENT2,
                                      TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.MANAGEMENT2, ac));
        }

        if (ac.isUseManagement3()) {
            comboBox.addTextValueItem(TjItemSegmentType.MANAGEMENT3,
                                      TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.MANAGEMENT3, ac));
        }

        if (ac.isUseManagement4()) {
            comboBox.addTextValueItem(TjItemSegmentType.MANAGEMENT4,
                                      TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.MANAGEMENT4, ac));
        }

        if (ac.isUseManagement5()) {
            comboBox.addTextValueItem(TjItemSegmentType.MANAGEMENT5,
                                      TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.MANAGEMENT5, ac));
        }

        if (ac.isUseManagement6()) {
            comboBox.addTextValueItem(TjItemSegmentType.MANAGEMENT6,
                                      TjItemSegmentType.getItemSegmentTypeName(TjItemSegmentType.MANAGEMENT6, ac));
        }

    }

    /**
     * 仕入控除対象コンボボックス
     * @param comboBox
     */
    protected void initSiireComboBox(TComboBox comboBox) {

        // All seven purchase deduction types are always added in this fixed order, from NONE at
        // index 0 to DEFERRED at index 6; no configuration changes this list.
        comboBox.addTextValueItem(PurchaseDeductionType.NONE,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.NONE));
        comboBox.addTextValueItem(PurchaseDeductionType.PURCHASE,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.PURCHASE));
        comboBox.addTextValueItem(PurchaseDeductionType.GENERAL_COST,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.GENERAL_COST));
        comboBox.addTextValueItem(PurchaseDeductionType.NON_OPERATING_EXPENSE,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.NON_OPERATING_EXPENSE));
        comboBox.addTextValueItem(PurchaseDeductionType.OTHERS,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.OTHERS));
        comboBox.addTextValueItem(PurchaseDeductionType.ASSETS,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.ASSETS));
        comboBox.addTextValueItem(PurchaseDeductionType.DEFERRED,
                                  PurchaseDeductionType.getPurchaseDeductionTypeName(PurchaseDeductionType.DEFERRED));
    }

    /**
     * 各コントロールのTabIndexの設定(Wing用)
     */
    public void setTabIndex() {
        // Numbering starts at 1 and covers only the two combos, the selector and the two buttons;
        // the five label fields get no tab number.
        int i = 1;

        ctrlUtiwake.setTabControlNo(i++);

        ctrlSiire.setTabControlNo(i++);

        ctrlItem.setTabControlNo(i++);

        btnSettle.setTabControlNo(i++);

        btnClose.setTabControlNo(i++);

    }
}
