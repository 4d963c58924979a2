/*
 * Builds a fixed-size dialog for editing one TC item. It holds a code, three names, three
 * three-way radio panels, an item control type combo, a hidden registration combo, four item
 * groups each paired with a tax reference, remarks and a validity period. initComponents creates
 * every component. allocateComponents places them with absolute coordinates, deriving each row's y
 * from the previous component's getY() + getHeight() + 5, so it needs the components created
 * first. setTabIndex reads entries 0 to 2 of each radio panel's radios, so those panels need the
 * three buttons that allocateComponents adds before it runs.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.model.ui.TItemTaxReference;

/**
 * TC残高参照科目一覧画面 - TC残高参照科目画面(ダイアログ)
 */
public class TC0040TCItemDialog extends TDialog {

    /**
     * 実行ボタン
     */
    public TImageButton btnEnter;

    /**
     * 閉じるボタン
     */
    public TImageButton btnCancel;

    /**
     * パネル - 詳細
     */
    public TPanel pnlDetail;

    /** コード */
    public TLabel lblTCItemCode;

    /**
     * Edited by the user; allocateComponents limits it to 10 characters, disallows spaces and
     * switches IME off.
     */
    public TTextField txtTCItemCode;

    /** 名称 */
    public TLabel lblTCItemName;

    /**
     * Limited to 40 characters and drawn 300 pixels wide, the widest of the four name fields.
     */
    public TTextField txtTCItemName;

    /** 略称 */
    public TLabel lblTCItemNameS;

    /**
     * Limited to 20 characters.
     */
    public TTextField txtTCItemNameS;

    /** カナ */
    public TLabel lblTCItemNameK;

    /**
     * Limited to 20 characters, the same as the short name.
     */
    public TTextField txtTCItemNameK;

    /**
     * ラジオパネル - 船費区分
     */
    public TRadioPanel ctrlVesselFeeType;

    /**
     * ラジオパネル -  伝票区分
     */
    public TRadioPanel ctrlTCSlipType;

    /**
     * ラジオパネル - 借入区分
     */
    public TRadioPanel ctrlLoanCategoryType;

    /**
     * ラベル - TC項目コントロール区分
     */
    public TLabel lblItemControlType;

    /**
     * コンボ - TC項目コントロール区分
     */
    public TComboBox cmbItemControlType;

    /**
     * ラベル - 登録区分
     */
    public TLabel lblRegisterOutCode;

    /**
     * コンボ - 登録区分
     */
    public TComboBox cmbRegisterOutCode;

    /**
     * 入力用パネル - 項目
     */
    public TPanel pnlItem;

    /**
     * 入力用パネル - 項目 繰延
     */
    public TPanel pnlDeferredItem;

    /**
     * 入力用パネル - 相手先項目
     */
    public TPanel pnlPartnerItem;

    /**
     * 入力用パネル - 相手先項目 繰延
     */
    public TPanel pnlPartnerDeferredItem;

    /**
     * 項目コントロール
     */
    public TItemGroup ctrlItem;

    /**
     * 項目(繰延)コントロール
     */
    public TItemGroup ctrlDeferredItem;

    /**
     * 相手先項目コントロール
     */
    public TItemGroup ctrlPartnerItem;

    /**
     * 相手先項目(繰延)コントロール
     */
    public TItemGroup ctrlPartnerDeferredItem;

    /**
     * 消費税コントロール : 項目
     */
    public TTaxReference ctrlItemTax;

    /**
     * 消費税コントロール : 項目(繰延)
     */
    public TTaxReference ctrlDeferredItemTax;

    /**
     * 消費税コントロール : 相手先項目
     */
    public TTaxReference ctrlPartnerItemTax;

    /**
     * 消費税コントロール : 相手先項目(繰延)
     */
    public TTaxReference ctrlPartnerDeferredItemTax;

    /**
     * 摘要
     */
    public TLabel lblRemarks;

    /**
     * Limited to 80 characters and drawn 500 pixels wide, starting at x 125.
     */
    public TTextField txtRemarks;

    /**
     * 有効期間（自）
     */
    TLabelPopupCalendar dtStartDate;

    /**
     * 有効期間（至）
     */
    TLabelPopupCalendar dtEndDate;

    /** ラジオインデックス */
    public static enum RADIO_INDEX {
        /**
         * Each constant carries its zero-based position in value, ZERO being 0 up to SECOND being
         * 2, matching the three buttons added to each radio panel.
         */
        ZERO(0), FIRST(1), SECOND(2);

        public int value;

        private RADIO_INDEX(int val) {
            this.value = val;
        }
    };

    /**
     * 
     * TC残高参照科目一覧画面 - TC残高参照科目画面(ダイアログ)
     * @param company 会社情報
     * @param parent
     * @param mordal
     */
    public TC0040TCItemDialog(Company company, Frame parent, boolean mordal) {
        // Hands all three arguments to TDialog unchanged; no component is built here, that is left
        // to initComponents.
        super(company, parent, mordal);
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {

        // Only the enter button is given an icon type; the close button is built with the
        // no-argument constructor.
        btnEnter = new TImageButton(IconType.SETTLE);
        btnCancel = new TImageButton();

        pnlDetail = new TPanel();

        lblTCItemCode = new TLabel();
        lblTCItemName = new TLabel();
        lblTCItemNameS = new TLabel();
        lblTCItemNameK = new TLabel();

        txtTCItemCode = new TTextField();
        txtTCItemName = new TTextField();
        txtTCItemNameS = new TTextField();
        txtTCItemNameK = new TTextField();

        // Each radio panel starts with no buttons; allocateComponents adds three to each.
        ctrlVesselFeeType = new TRadioPanel("C11537");
        ctrlTCSlipType = new TRadioPanel("C11523");
        ctrlLoanCategoryType = new TRadioPanel("C11469");

        lblItemControlType = new TLabel();
        cmbItemControlType = new TComboBox();

        lblRegisterOutCode = new TLabel();
        cmbRegisterOutCode = new TComboBox();

        // Both period calendars are built with the same argument, so they only differ in the label
        // and position set later.
        dtStartDate = new TLabelPopupCalendar(3);
        dtEndDate = new TLabelPopupCalendar(3);
        
        pnlItem = new TPanel();
        pnlDeferredItem = new TPanel();
        pnlPartnerItem = new TPanel();
        pnlPartnerDeferredItem = new TPanel();

        ctrlItem = new TItemGroup();
        ctrlDeferredItem = new TItemGroup();
        ctrlPartnerItem = new TItemGroup();
        ctrlPartnerDeferredItem = new TItemGroup();

        // Each tax reference is built around the item group it serves, so the groups must already
        // exist; the fields are typed TTaxReference but hold TItemTaxReference instances.
        ctrlItemTax = new TItemTaxReference(ctrlItem);
        ctrlDeferredItemTax = new TItemTaxReference(ctrlDeferredItem);
        ctrlPartnerItemTax = new TItemTaxReference(ctrlPartnerItem);
        ctrlPartnerDeferredItemTax = new TItemTaxReference(ctrlPartnerDeferredItem);

        lblRemarks = new TLabel();
        txtRemarks = new TTextField();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // ボタン
        int x = 450;
        // Minimum, maximum and preferred size are all 720 x 600, and together with
        // setResizable(false) this pins the dialog at that size.
        setResizable(false);
        setMinimumSize(new Dimension(720, 600));
        setMaximumSize(new Dimension(720, 600));
        setPreferredSize(new Dimension(720, 600));

        // ---------------
        pnlDetail.setLayout(null);
        // pnlDetail uses no layout manager, so every child added below needs its own setLocation
        // and setSize or it will not show.
        TGuiUtil.setComponentSize(pnlDetail, new Dimension(700, 600));
        pnlDetail.setLocation(0, 0);

        // ---------------

        // 実行ボタン
        btnEnter.setLangMessageID("C01019"); // 実行
        // F8 triggers the enter button.
        btnEnter.setShortcutKey(KeyEvent.VK_F8);
        btnEnter.setSize(25, 110);
        // x starts at 450, so the enter button sits at (450, 10) in the header panel.
        btnEnter.setLocation(x, 10);
        pnlHeader.add(btnEnter);

        // 閉じるボタン
        x = x + btnEnter.getWidth() + 5;
        btnCancel.setLangMessageID("C01747"); // 閉じる
        // F12 triggers the close button.
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 110);
        // x is 450 + 25 + 5 = 480 here, because setSize(25, 110) gave the enter button a width of
        // 25, leaving a 5 pixel gap between the buttons.
        btnCancel.setLocation(x, 10);
        pnlHeader.add(btnCancel);

        // *----------------- *
        // * Detail *
        // * ---------------- *
        // コード
        lblTCItemCode.setLocation(10, 10);
        lblTCItemCode.setSize(105, 20);
        lblTCItemCode.setLangMessageID("C11493"); // TC項目コード
        lblTCItemCode.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDetail.add(lblTCItemCode);

        // Labels use x 10 with width 105 and right alignment, so the field column at x 125 leaves
        // a 10 pixel gap after the label text.
        txtTCItemCode.setLocation(125, 10);
        txtTCItemCode.setSize(100, 20);
        // Item codes may not contain spaces and are typed with IME off.
        txtTCItemCode.setAllowedSpace(false);
        txtTCItemCode.setImeMode(false);
        pnlDetail.add(txtTCItemCode);

        // 名称
        lblTCItemName.setLocation(10, lblTCItemCode.getHeight() + lblTCItemCode.getY() + 5);
        lblTCItemName.setSize(105, 20);
        lblTCItemName.setLangMessageID("C11496"); // TC項目名称
        lblTCItemName.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDetail.add(lblTCItemName);

        // Each row sits 5 pixels below the previous one: the code row is at y 10, name at 35,
        // short name at 60 and kana at 85.
        txtTCItemName.setLocation(125, lblTCItemCode.getHeight() + lblTCItemCode.getY() + 5);
        txtTCItemName.setSize(300, 20);
        pnlDetail.add(txtTCItemName);

        // 略称
        lblTCItemNameS.setLocation(10, lblTCItemName.getHeight() + lblTCItemName.getY() + 5);
        lblTCItemNameS.setSize(105, 20);
        lblTCItemNameS.setLangMessageID("C11497"); // TC項目略称
        lblTCItemNameS.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDetail.add(lblTCItemNameS);

        txtTCItemNameS.setLocation(125, lblTCItemName.getHeight() + lblTCItemName.getY() + 5);
        txtTCItemNameS.setSize(150, 20);
        pnlDetail.add(txtTCItemNameS);

        // カナ
        lblTCItemNameK.setLocation(10, lblTCItemNameS.getHeight() + lblTCItemNameS.getY() + 5);
        lblTCItemNameK.setSize(105, 20);
        lblTCItemNameK.setLangMessageID("C11494"); // TC項目カナ
        lblTCItemNameK.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDetail.add(lblTCItemNameK);

        txtTCItemNameK.setLocation(125, lblTCItemNameS.getHeight() + lblTCItemNameS.getY() + 5);
        txtTCItemNameK.setSize(150, 20);
        pnlDetail.add(txtTCItemNameK);

        // 船費区分
        ctrlVesselFeeType.addRadioButton("C11536", 70); // 収入
        ctrlVesselFeeType.addRadioButton("C11520", 70); // 支払
        ctrlVesselFeeType.addRadioButton("C04287", 70); // 両方
        // The three radio panels share one row at y 85 + 20 + 5 = 110, at x 30, 250 and 470, each
        // button 70 pixels wide.
        ctrlVesselFeeType.setLocation(30, lblTCItemNameK.getHeight() + lblTCItemNameK.getY() + 5);
        pnlDetail.add(ctrlVesselFeeType);

        // 伝票区分
        ctrlTCSlipType.addRadioButton("C01953", 70); // 振替
        ctrlTCSlipType.addRadioButton("C11500", 70); // 入出金
        ctrlTCSlipType.addRadioButton("C04287", 70); // 両方
        ctrlTCSlipType.setLocation(250, lblTCItemNameK.getHeight() + lblTCItemNameK.getY() + 5);
        pnlDetail.add(ctrlTCSlipType);

        // 借入区分
        ctrlLoanCategoryType.addRadioButton("CTC0074", 70); // 借入
        ctrlLoanCategoryType.addRadioButton("CTC0075", 70); // 貸付
        ctrlLoanCategoryType.addRadioButton("C04287", 70); // 両方
        ctrlLoanCategoryType.setLocation(470, lblTCItemNameK.getHeight() + lblTCItemNameK.getY() + 5);
        pnlDetail.add(ctrlLoanCategoryType);

        // TC項目コントロール区分
        lblItemControlType.setLocation(10, ctrlVesselFeeType.getHeight() + ctrlVesselFeeType.getY() + 5);
        lblItemControlType.setSize(130, 20);
        lblItemControlType.setLangMessageID("C11495"); // TC項目コントロール区分
        lblItemControlType.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDetail.add(lblItemControlType);

        // The combo row is placed under ctrlVesselFeeType alone, using that panel's height as the
        // height of the whole radio row.
        cmbItemControlType.setLocation(150, ctrlVesselFeeType.getHeight() + ctrlVesselFeeType.getY() + 5);
        cmbItemControlType.setSize(200, 20);

        // Items are listed in this order, each carrying type.value as its value and a translated
        // name as its text via addItemControlTypeItem.
        addItemControlTypeItem(cmbItemControlType, ItemControlType.HIRE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.OFF_HIRE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.COMMISSION);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.CVE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.BROKERAGE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.BROKERAGE_AC);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.BALANCE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.OTHERS);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.ADJUSTMENT);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.BUNKER);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.BBC_HIRE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.SM_FEE);
        addItemControlTypeItem(cmbItemControlType, ItemControlType.OFFHIRE_BUNKER);

        pnlDetail.add(cmbItemControlType);

        // 登録区分
        lblRegisterOutCode.setLocation(10, lblItemControlType.getHeight() + lblItemControlType.getY() + 5);
        lblRegisterOutCode.setSize(130, 20);
        lblRegisterOutCode.setLangMessageID("C11541"); // 自動作成データ登録区分
        lblRegisterOutCode.setHorizontalAlignment(SwingConstants.RIGHT);
        // The registration label and combo are positioned and added but hidden, and they still
        // receive a tab number in setTabIndex.
        lblRegisterOutCode.setVisible(false);
        pnlDetail.add(lblRegisterOutCode);

        cmbRegisterOutCode.setLocation(150, lblItemControlType.getHeight() + lblItemControlType.getY() + 5);
        cmbRegisterOutCode.setSize(200, 20);
        cmbRegisterOutCode.setVisible(false);
        pnlDetail.add(cmbRegisterOutCode);

        // 入力用パネル - 項目
        pnlItem.setLayout(null);
        // Unlike the other panels, this caption comes from the company's account configuration
        // instead of a fixed message ID.
        pnlItem.setLangMessageID(company.getAccountConfig().getItemName()); // 項目
        pnlItem.setSize(330, 115);
        pnlItem.setLocation(30, lblItemControlType.getHeight() + lblItemControlType.getY() + 5);
        pnlDetail.add(pnlItem);

        // Inside every item panel the group sits at (10, 20) and its tax reference directly below
        // it, at the group's bottom edge.
        ctrlItem.setLocation(10, 20); // 項目グルーピング
        pnlItem.add(ctrlItem);
        ctrlItemTax.setLocation(10, ctrlItem.getY() + ctrlItem.getHeight()); // 項目の税区分グルーピング
        pnlItem.add(ctrlItemTax);

        // 入力用パネル - 項目(繰延)
        pnlDeferredItem.setLayout(null);
        pnlDeferredItem.setLangMessageID("C11506"); // ［項目］繰延
        pnlDeferredItem.setSize(330, 115);
        // The deferred panel goes 115 + 5 pixels below pnlItem in the left column.
        pnlDeferredItem.setLocation(30, pnlItem.getHeight() + pnlItem.getY() + 5);
        pnlDetail.add(pnlDeferredItem);

        ctrlDeferredItem.setLocation(10, 20); // 項目グルーピング
        pnlDeferredItem.add(ctrlDeferredItem);
        ctrlDeferredItemTax.setLocation(10, ctrlDeferredItem.getY() + ctrlDeferredItem.getHeight()); // 繰延項目の税区分グルーピング
        pnlDeferredItem.add(ctrlDeferredItemTax);

        // 入力用パネル - 相手先項目
        pnlPartnerItem.setLayout(null);
        pnlPartnerItem.setLangMessageID("C11526"); // 相手先［項目］
        pnlPartnerItem.setSize(330, 115);
        // The partner column starts at x 30 + 330 + 5 = 365 on pnlItem's row, and its right edge
        // at 695 stays inside the 700-wide pnlDetail.
        pnlPartnerItem.setLocation(pnlItem.getWidth() + pnlItem.getX() + 5, pnlItem.getY());
        pnlDetail.add(pnlPartnerItem);

        ctrlPartnerItem.setLocation(10, 20); // 項目グルーピング
        pnlPartnerItem.add(ctrlPartnerItem);
        ctrlPartnerItemTax.setLocation(10, ctrlPartnerItem.getY() + ctrlPartnerItem.getHeight()); // 相手先項目の税区分グルーピング
        pnlPartnerItem.add(ctrlPartnerItemTax);

        // 入力用パネル - 相手先項目(繰延)
        pnlPartnerDeferredItem.setLayout(null);
        pnlPartnerDeferredItem.setLangMessageID("C11528"); // 相手先［項目］繰延
        pnlPartnerDeferredItem.setSize(330, 115);
        // Placed under the partner panel in the same column, mirroring pnlDeferredItem on the
        // left.
        pnlPartnerDeferredItem.setLocation(pnlPartnerItem.getX(),
            pnlPartnerItem.getHeight() + pnlPartnerItem.getY() + 5);
        pnlDetail.add(pnlPartnerDeferredItem);

        ctrlPartnerDeferredItem.setLocation(10, 20); // 項目グルーピング
        pnlPartnerDeferredItem.add(ctrlPartnerDeferredItem);
        ctrlPartnerDeferredItemTax.setLocation(10, ctrlPartnerDeferredItem.getY() + ctrlPartnerDeferredItem.getHeight()); // 繰延項目の税区分グルーピング
        pnlPartnerDeferredItem.add(ctrlPartnerDeferredItemTax);

        // 摘要
        lblRemarks.setLocation(10, pnlDeferredItem.getHeight() + pnlDeferredItem.getY() + 5);
        lblRemarks.setSize(105, 20);
        lblRemarks.setLangMessageID("C00119"); // 摘要
        lblRemarks.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDetail.add(lblRemarks);

        // Remarks go under the left column's deferred panel; both columns use 115-pixel panels, so
        // this also clears the right column.
        txtRemarks.setLocation(125, pnlDeferredItem.getHeight() + pnlDeferredItem.getY() + 5);
        txtRemarks.setSize(500, 20);
        pnlDetail.add(txtRemarks);

        int hdrX = 40;
        // hdrX and hdrY carry the position for the two calendar rows, both indented to x 40.
        int hdrY = lblRemarks.getHeight() + lblRemarks.getY() + 5;

        // 有効期間（自）
        dtStartDate.setLabelSize(80);
        dtStartDate.setLangMessageID("C00055"); // 有効期間（自）
        dtStartDate.setLocation(hdrX, hdrY);
        pnlDetail.add(dtStartDate);

        hdrX = 40;
        // The end date row goes 5 pixels below the start date, using the calendar's own height.
        hdrY = dtStartDate.getHeight() + dtStartDate.getY() + 5;

        // 有効期間（至）
        dtEndDate.setLabelSize(80);
        dtEndDate.setLangMessageID("C00261"); // 有効期間（至）
        dtEndDate.setLocation(hdrX, hdrY);
        pnlDetail.add(dtEndDate);

        // ---------------
        pnlBody.setLayout(new BorderLayout());
        // pnlDetail fills the NORTH area of pnlBody, so it keeps its preferred height instead of
        // stretching to fill the body.
        pnlBody.add(pnlDetail, BorderLayout.NORTH);

        // ---------------
        // 入力桁数制御
        txtTCItemCode.setMaxLength(10);
        // Together with the code limit of 10, these set names to 40, short name and kana to 20 and
        // remarks to 80 characters.
        txtTCItemName.setMaxLength(40);
        txtTCItemNameS.setMaxLength(20);
        txtTCItemNameK.setMaxLength(20);
        txtRemarks.setMaxLength(80);

    }

    /**
     * TC項目コントロール区分コンボボックスに項目を追加する。
     * 
     * @param cmb
     * @param type
     */
    protected void addItemControlTypeItem(TComboBox cmb, ItemControlType type) {
        // The combo value is type.value and the display text is the word looked up for
        // type.getName().
        cmb.addTextValueItem(type.value, getWord(type.getName()));
    }

    /**
     * タブオーダー設定
     */
    public void setTabIndex() {

        // i is the running tab number shared by every control; j indexes the radios list of the
        // current radio panel.
        int i = 0;
        int j = 0;

        // txtTCItemCode -> txtTCItemName -> txtTCItemNameS -> txtTCItemNameK ->
        // ctrlVesselFeeType -> ctrlTCSlipType -> ctrlLoanCategoryType ->
        // cmbItemControlType -> cmbRegisterOutCode -> ctrlItem -> ctrlItemTax ->
        // ctrlDeferredItem -> ctrlDeferredItemTax -> ctrlPartnerItem -> ctrlPartnerItemTax ->
        // ctrlPartnerDeferredItem -> ctrlPartnerDeferredItemTax -> txtRemarks ->
        // dtStartDate -> dtEndDate -> btnEnter -> btnCancel
        txtTCItemCode.setTabControlNo(i++);
        txtTCItemName.setTabControlNo(i++);
        txtTCItemNameS.setTabControlNo(i++);
        txtTCItemNameK.setTabControlNo(i++);
        ((TRadioButton) ctrlVesselFeeType.radios.get(j++)).setTabControlNo(i++);
        ((TRadioButton) ctrlVesselFeeType.radios.get(j++)).setTabControlNo(i++);
        ((TRadioButton) ctrlVesselFeeType.radios.get(j++)).setTabControlNo(i++);
        // j restarts at 0 for each panel, because each panel's radios list is indexed from its
        // first button.
        j = 0;
        ((TRadioButton) ctrlTCSlipType.radios.get(j++)).setTabControlNo(i++);
        ((TRadioButton) ctrlTCSlipType.radios.get(j++)).setTabControlNo(i++);
        ((TRadioButton) ctrlTCSlipType.radios.get(j++)).setTabControlNo(i++);
        j = 0;
        ((TRadioButton) ctrlLoanCategoryType.radios.get(j++)).setTabControlNo(i++);
        ((TRadioButton) ctrlLoanCategoryType.radios.get(j++)).setTabControlNo(i++);
        ((TRadioButton) ctrlLoanCategoryType.radios.get(j++)).setTabControlNo(i++);
        // After four text fields (0 to 3) and nine radio buttons (4 to 12), the control type combo
        // gets 13.
        cmbItemControlType.setTabControlNo(i++);
        // The hidden registration combo still takes 14, so the item groups start at 15.
        cmbRegisterOutCode.setTabControlNo(i++);
        ctrlItem.setTabControlNo(i++);
        ctrlItemTax.setTabControlNo(i++);
        ctrlDeferredItem.setTabControlNo(i++);
        ctrlDeferredItemTax.setTabControlNo(i++);
        ctrlPartnerItem.setTabControlNo(i++);
        ctrlPartnerItemTax.setTabControlNo(i++);
        ctrlPartnerDeferredItem.setTabControlNo(i++);
        ctrlPartnerDeferredItemTax.setTabControlNo(i++);
        txtRemarks.setTabControlNo(i++);
        dtStartDate.setTabControlNo(i++);
        dtEndDate.setTabControlNo(i++);
        btnEnter.setTabControlNo(i++);
        // Remarks get 23, the dates 24 and 25, enter 26, and close is last with 27.
        btnCancel.setTabControlNo(i++);
    }
}
