/*
 * Builds the Swing screen for the receivable and payable control settings: a management-division
 * combo box, six account item groups for the linked journal accounts, a tax reference, and settle
 * and cancel buttons in the header. The components are created in initComponents and only
 * positioned in allocateComponents, so allocateComponents needs initComponents to have run first
 * or it dereferences null fields. Every position uses absolute coordinates derived from the bounds
 * of the component placed before it. The combo box entries depend on which management levels the
 * logged-in company's account configuration enables, and setTabIndex fixes the keyboard focus
 * order.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 債権債務設定実装パネル
 */
public class SC0080ControlMasterPanel extends TMainPanel {

    /** 決定画像ボタン */
    public TImageButton btnSettle;

    /** キャンセル画像ボタン */
    public TImageButton btnCancel;

    /** 端数処理 */
    public TPanel pnlFraction;

    /** 端数処理 */
    public TLabelComboBox cmbctrlVessel;

    /** 連動仕訳科目 */
    public TPanel pnlAutoJornalItem;

    /** 買掛金 */
    public TPanel pnlApItem;

    /** 未払金（マネージャー） */
    public TPanel pnlManagersItem;

    /** 未払金（チャーター船） */
    public TPanel pnlCharterersItem;

    /** 未受金 */
    public TPanel pnlNonReceiveItem;

    /** 未払金 */
    public TPanel pnlNonPaymentItem;

    /** 調整仕訳 */
    public TPanel pnlAdjPaymentItem;

    /** 買掛金 Item */
    public TItemGroup ctrlApItemUnit;

    /** 未払金（マネージャー） Item */
    public TItemGroup ctrlManagersItemUnit;

    /** 未払金（チャーター船） Item */
    public TItemGroup ctrlCharterersItemUnit;

    /** 未受金 Item */
    public TItemGroup ctrlNonReceiveItemUnit;

    /** 未払金 Item */
    public TItemGroup ctrlNonPaymentItemUnit;

    /** 調整仕訳 Item */
    public TItemGroup ctrlAdjPaymentItemUnit;

    /** 国税用税区分コード */
    public TTaxReference ctrlTaxReference;

    /**
     * コンストラクタ。
     * 
     * @param company 会社情報
     */
    public SC0080ControlMasterPanel(Company company) {
        // Passes the company to the superclass; the layout code later reads it through the
        // inherited company field to decide how tall the item-group panels are.
        super(company);
    }

    /**
     * クリア処理
     */
    public void initComponents() {

        // ボタン
        btnSettle = new TImageButton(IconType.SETTLE);
        // Only the settle button gets an icon type; the cancel button uses the default
        // constructor. Every component that allocateComponents and setTabIndex touch is created in
        // this method.
        btnCancel = new TImageButton();
        // パネル
        pnlFraction = new TPanel();
        cmbctrlVessel = new TLabelComboBox();
        // 科目グループ
        ctrlApItemUnit = new TItemGroup();
        ctrlManagersItemUnit = new TItemGroup();
        ctrlCharterersItemUnit = new TItemGroup();
        ctrlNonReceiveItemUnit = new TItemGroup();
        ctrlNonPaymentItemUnit = new TItemGroup();
        ctrlAdjPaymentItemUnit = new TItemGroup();
        // パネル
        pnlAutoJornalItem = new TPanel();
        pnlApItem = new TPanel();
        pnlManagersItem = new TPanel();
        pnlCharterersItem = new TPanel();
        pnlNonReceiveItem = new TPanel();
        pnlNonPaymentItem = new TPanel();
        pnlAdjPaymentItem = new TPanel();
        // 税区分 refrenece
        ctrlTaxReference = new TTaxReference();
    }

    /**
     * 船ComboBox
     */
    protected void vesselComboBox() {
        // 結果データを取得
        AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();
        // 部門管理
        cmbctrlVessel.addTextValueItem(ManagementDivision.None, getWord("C00412"));
        // The None and Department entries are always added first. Each of the six management
        // levels is appended only when the account config enables it, labelled with the level's
        // word followed by the configured name in parentheses, so a company using only levels 1
        // and 3 gets four entries. Items are appended without clearing, so each call adds to
        // whatever the combo already holds.
        cmbctrlVessel.addTextValueItem(ManagementDivision.Department, getWord("C00467"));
        // 部門管理1
        if (ac.isUseManagement1()) {
            // 不要なら登録されない
            cmbctrlVessel.addTextValueItem(ManagementDivision.Management1, getWord("C01025") + "("
                + ac.getManagement1Name() + ")");
        }
        // 部門管理2
        if (ac.isUseManagement2()) {
            // 不要なら登録されない
            cmbctrlVessel.addTextValueItem(ManagementDivision.Management2, getWord("C01027") + "("
                + ac.getManagement2Name() + ")");
        }
        // 部門管理3
        if (ac.isUseManagement3()) {
            // 不要なら登録されない
            cmbctrlVessel.addTextValueItem(ManagementDivision.Management3, getWord("C01029") + "("
                + ac.getManagement3Name() + ")");
        }
        // 部門管理4
        if (ac.isUseManagement4()) {
            // 不要なら登録されない
            cmbctrlVessel.addTextValueItem(ManagementDivision.Management4, getWord("C01031") + "("
                + ac.getManagement4Name() + ")");
        }
        // 部門管理5
        if (ac.isUseManagement5()) {
            // 不要なら登録されない
            cmbctrlVessel.addTextValueItem(ManagementDivision.Management5, getWord("C01033") + "("
                + ac.getManagement5Name() + ")");
        }
        // 部門管理6
        if (ac.isUseManagement6()) {
            // 不要なら登録されない
            cmbctrlVessel.addTextValueItem(ManagementDivision.Management6, getWord("C01035") + "("
                + ac.getManagement6Name() + ")");
        }

    }

    /**
     * パネルの配置処理
     */
    public void allocateComponents() {
        // x tracks the left edge of the next header button, starting at 30.
        int x = 30;
        // ボタン
        // 決定ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);

        // The cancel button sits to the right of the settle button with a 5-pixel gap, taken from
        // the settle button's actual width so resizing settle also moves cancel.
        x += btnSettle.getWidth() + 5;
        // キャンセルボタン
        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 110);
        btnCancel.setLocation(x, 10);
        pnlHeader.add(btnCancel);

        // 基本パネル配置
        pnlBody.setLayout(null);
        // 端数設定パネル
        {
            pnlFraction.setLayout(null);
            // pnlBody and this panel use a null layout, so each child needs an explicit size and
            // location or it will not show at a usable size.
            pnlFraction.setBorder(TBorderFactory.createTitledBorder(getWord("CSC123")));// 端数設定
            pnlFraction.setSize(300, 55);
            pnlFraction.setLocation(30, 20);
            pnlBody.add(pnlFraction);
            // 管理区分
            // Label部分
            cmbctrlVessel.setLabelSize(100);
            // ComboBox部分
            cmbctrlVessel.setComboSize(140);
            // The 100-wide label and 140-wide combo fit inside this 265-wide control, which itself
            // fits the 300-wide fraction panel when placed at x 0.
            cmbctrlVessel.setSize(265, 20);
            cmbctrlVessel.setLocation(0, 20);
            cmbctrlVessel.setLangMessageID("CSC124");// マネジメント
            // The combo is filled only after it is sized and added, from the logged-in company's
            // config.
            pnlFraction.add(cmbctrlVessel);
            // 各項目を設定する
            vesselComboBox();
        }

        // 各項目のサイスを設定
        {
            // X
            x = 20;
            // Y
            int y = cmbctrlVessel.getY() + cmbctrlVessel.getHeight() + 50;
            // 項目なしの時、サイスを小さくする
            int width = 340;
            // Each account panel is 340 wide and 100 high; y above is the combo's bottom plus 50,
            // i.e. 20 + 20 + 50 = 90 with the sizes set earlier.
            int height = 100;
            // Without detail items the panels drop to 80 high, which also shrinks the container
            // and moves the tax reference up.
            if (!company.getAccountConfig().isUseDetailItem()) {
                height = 80;
            }
            // pnlAutoJornalItem Panel 自動仕訳の連動科目
            pnlAutoJornalItem.setLayout(null);
            pnlAutoJornalItem.setLangMessageID("CSC125");// 連動仕訳科目
            pnlAutoJornalItem.setLocation(pnlFraction.getX(), y);
            // The container holds two columns of three panels: 340 * 2 + 50 = 730 wide and 100 * 3
            // + 50 = 350 high (290 when height is 80), leaving 30 at the top for the title.
            pnlAutoJornalItem.setSize(new Dimension(width * 2 + 50, height * 3 + 50));
            pnlBody.add(pnlAutoJornalItem);

            // 1.買掛金
            pnlApItem.setLayout(null);
            pnlApItem.setLangMessageID("CSC126");// 買掛金
            pnlApItem.setLocation(x, 30);
            pnlApItem.setSize(new Dimension(width, height));
            pnlAutoJornalItem.add(pnlApItem);
            // 2.未払金（マネージャー）
            pnlManagersItem.setLayout(null);
            pnlManagersItem.setLangMessageID("CSC127");// 未払金（マネージャー）
            // The left column stacks by reading the previous panel's y and height, so with height
            // 100 the panels sit at y 30, 130 and 230 inside the container.
            pnlManagersItem.setLocation(x, pnlApItem.getY() + pnlApItem.getHeight());
            pnlManagersItem.setSize(new Dimension(width, height));
            pnlAutoJornalItem.add(pnlManagersItem);
            // 3.未払金（チャーター船）
            pnlCharterersItem.setLayout(null);
            pnlCharterersItem.setLangMessageID("CSC128");// 未払金（チャーター船）
            pnlCharterersItem.setLocation(x, pnlManagersItem.getY() + pnlManagersItem.getHeight());
            pnlCharterersItem.setSize(new Dimension(width, height));
            pnlAutoJornalItem.add(pnlCharterersItem);

            // The right column starts one panel width plus 10 further right: 20 + 340 + 10 = 370.
            x = x + pnlApItem.getWidth() + 10;

            // 4.未受金
            pnlNonReceiveItem.setLayout(null);
            pnlNonReceiveItem.setLangMessageID("CSC129");// 未受金
            // Right-column panels copy the y of their left-column neighbour, so the rows line up
            // whatever the height.
            pnlNonReceiveItem.setLocation(x, pnlApItem.getY());
            pnlNonReceiveItem.setSize(new Dimension(width, height));
            pnlAutoJornalItem.add(pnlNonReceiveItem);
            // 5.未払金
            pnlNonPaymentItem.setLayout(null);
            pnlNonPaymentItem.setLangMessageID("CSC130");// 未払金
            pnlNonPaymentItem.setLocation(x, pnlManagersItem.getY());
            pnlNonPaymentItem.setSize(new Dimension(width, height));
            pnlAutoJornalItem.add(pnlNonPaymentItem);
            // 6.調整仕訳
            pnlAdjPaymentItem.setLayout(null);
            pnlAdjPaymentItem.setLangMessageID("CSC131");// 調整仕訳
            pnlAdjPaymentItem.setLocation(x, pnlCharterersItem.getY());
            pnlAdjPaymentItem.setSize(new Dimension(width, height));
            pnlAutoJornalItem.add(pnlAdjPaymentItem);

            // 各パネルの中に入れる
            x = 15;
            // x and y are now reused as offsets inside each account panel; all six item groups sit
            // at (15, 20) within their own panel.
            y = 20;
            // 買掛金
            ctrlApItemUnit.setLocation(x, y);
            pnlApItem.add(ctrlApItemUnit);
            // 未払金（マネージャー）
            ctrlManagersItemUnit.setLocation(x, y);
            pnlManagersItem.add(ctrlManagersItemUnit);
            // （チャーター船）
            ctrlCharterersItemUnit.setLocation(x, y);
            pnlCharterersItem.add(ctrlCharterersItemUnit);
            // 未受金
            ctrlNonReceiveItemUnit.setLocation(x, y);
            pnlNonReceiveItem.add(ctrlNonReceiveItemUnit);
            // 未払金
            ctrlNonPaymentItemUnit.setLocation(x, y);
            pnlNonPaymentItem.add(ctrlNonPaymentItemUnit);
            // 調整仕訳
            ctrlAdjPaymentItemUnit.setLocation(x, y);
            pnlAdjPaymentItem.add(ctrlAdjPaymentItemUnit);
        }

        // 国税用税区分パネル
        {
            // The tax reference is placed 15 below the account container, so with height 100 its y
            // is 90 + 350 + 15 = 455. Its x reuses the 15 left in x by the item-group placement,
            // and its button part is fixed at 100 by 20 inside the 320-wide control.
            ctrlTaxReference.btn.setLangMessageID("CSC132");
            ctrlTaxReference.setSize(320, 20);
            TGuiUtil.setComponentSize(ctrlTaxReference.btn, new Dimension(100, 20));
            ctrlTaxReference.setLocation(x, pnlAutoJornalItem.getY() + pnlAutoJornalItem.getHeight() + 15);
            pnlBody.add(ctrlTaxReference);
        }
    }

    /**
     * タブ順設定
     */
    public void setTabIndex() {

        // Tab numbers start at 1 and follow screen order: the combo box, then the six item groups
        // (left column top to bottom, then the right column), then the tax reference, settle and
        // cancel, ending at 10.
        int i = 1;

        cmbctrlVessel.setTabControlNo(i++);
        ctrlApItemUnit.setTabControlNo(i++);
        ctrlManagersItemUnit.setTabControlNo(i++);
        ctrlCharterersItemUnit.setTabControlNo(i++);
        ctrlNonReceiveItemUnit.setTabControlNo(i++);
        ctrlNonPaymentItemUnit.setTabControlNo(i++);
        ctrlAdjPaymentItemUnit.setTabControlNo(i++);
        ctrlTaxReference.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnCancel.setTabControlNo(i++);
    }
}
