/*
 * Builds a modal dialog for searching ship cost detail rows and picking some of them. It has a
 * header row of search, settle and close buttons, a filter area (due date range, cost type combo,
 * department and item group references) and a table whose columns are indexed by the SHIP_COST_DTL
 * enum. initComponents creates every control and the table columns, allocateComponents sizes and
 * places them, and setTabIndex numbers the focus order. allocateComponents and setTabIndex use the
 * fields created in initComponents, so they must run after it. The fields are public because the
 * controller reads and drives them directly, and the last table column holds each row's data
 * model.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemGroupReference;

/**
 * 経費
 */
public class SC0020PaymentSlipCostDialog extends TDialog {

    /** 決定ボタン */
    public TImageButton btnSettle;

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** 閉じるボタン */
    public TButton btnClose;

    /** 支払日 */
    public TDateRange ctrlDueDate;

    /** 経費タイプ */
    public TLabelComboBox ctrlShipCost;

    /** 部門参照 */
    public TDepartmentReference ctrlDepartment;

    /** 品名グループ */
    public TShipItemGroupReference ctrlItemGrp;

    /** 経費明細 */
    public TTable ssShipCost;

    /** 上方パネル */
    public TPanel pnlCharges1;

    /** 下方パネル */
    public TPanel pnlCharges2;

    /** 上方パネル格納用パネル */
    public TPanel pnlDetail;

    /** 選択チェックボックス */
    public TCheckBox chk;

    /** 経費明細列 */
    public enum SHIP_COST_DTL {
        /** 選択 */
        CHECK(0),
        /** 注文NO. */
        ORDER_NO(1),
        /** REF.NO. */
        REF_NO(2),
        /** 連番 */
        SEQ(3),
        /** 予定金額 */
        EST_AMT(4),
        /** 計上額 */
        ACT_AMT(5),
        /** 経費タイプ */
        SC_TYPE(6),
        /** 品名グループ */
        ITEM_GRP_CODE(7),
        /** 品名グループ */
        ITEM_GRP_NAME(8),
        /** 品名 */
        ITEM_NAME(9),
        /** 注文日 */
        ORDER_DATE(10),
        /** 入荷日 */
        SUPPLY_DATE(11),
        /** 輸入港 */
        PORT(12),
        /** 備考 */
        REMARK(13),
        /** 支払日 */
        PAY_DATE(14),
        /** データモデル */
        bean(15);

        /** 列情報 */
        public int value;

        /**
         * コンストラクタ.
         * 
         * @param value
         */
        private SHIP_COST_DTL(int value) {
            // value is the table column index. Here it equals the ordinal, but get matches on
            // value, so each constant must keep a unique value that matches its position in
            // initComponents.
            this.value = value;
        }

        /**
         * 列情報取得
         * 
         * @param col
         * @return SHIP_COST_DTL
         */
        public static SHIP_COST_DTL get(int col) {
            // Linear scan over all sixteen constants; for example get(4) returns EST_AMT.
            for (SHIP_COST_DTL em : SHIP_COST_DTL.values()) {
                if (em.value == col) {
                    return em;
                }
            }
            // Any index outside 0 to 15 gives null, so callers must handle a null column.
            return null;
        }
    }

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param mordal
     */
    public SC0020PaymentSlipCostDialog(Frame parent, boolean mordal) {
        // The mordal flag is passed unchanged to TDialog as the modal setting.
        super(parent, mordal);
    }

    /**
     * コンポーネント生成
     */
    @Override
    public void initComponents() {
        // Only construction happens here; allocateComponents configures these objects later and
        // would fail on null fields if it ran first.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnClose = new TButton();
        ctrlDueDate = new TDateRange();
        ctrlShipCost = new TLabelComboBox();
        ctrlDepartment = new TDepartmentReference();
        ctrlItemGrp = new TShipItemGroupReference();
        ssShipCost = new TTable();
        pnlCharges1 = new TPanel();
        pnlCharges2 = new TPanel();
        pnlDetail = new TPanel();

        // This checkbox is handed to the CHECK column below.
        chk = new TCheckBox();

        // Columns are added in enum value order 0 to 15, each with a header message ID and a pixel
        // width. The controller's getRow builds rows in this same order, so any change to a column
        // must update the enum, this list and getRow together.
        ssShipCost.addColumn(SHIP_COST_DTL.CHECK, "CSC047", 40, chk); // 選択
        ssShipCost.addColumn(SHIP_COST_DTL.ORDER_NO, "CSC014", 100, SwingConstants.LEFT); // 注文NO.
        ssShipCost.addColumn(SHIP_COST_DTL.REF_NO, "CSC019", 100, SwingConstants.LEFT); // REF.NO.
        ssShipCost.addColumn(SHIP_COST_DTL.SEQ, "CSC048", 40, SwingConstants.RIGHT); // 連番
        ssShipCost.addColumn(SHIP_COST_DTL.EST_AMT, "CSC017", 100, SwingConstants.RIGHT); // 予定金額
        ssShipCost.addColumn(SHIP_COST_DTL.ACT_AMT, "CSC018", 100, SwingConstants.RIGHT); // 計上額
        ssShipCost.addColumn(SHIP_COST_DTL.SC_TYPE, "CSC002", 100, SwingConstants.LEFT); // 経費タイプ
        ssShipCost.addColumn(SHIP_COST_DTL.ITEM_GRP_CODE, "CSC006", 80, SwingConstants.LEFT); // 品名グループコード
        ssShipCost.addColumn(SHIP_COST_DTL.ITEM_GRP_NAME, "CSC050", 100, SwingConstants.LEFT); // 品名グループ名
        ssShipCost.addColumn(SHIP_COST_DTL.ITEM_NAME, "CSC030", 100, SwingConstants.LEFT); // 品名
        ssShipCost.addColumn(SHIP_COST_DTL.ORDER_DATE, "CSC001", 80, SwingConstants.CENTER); // 注文日
        ssShipCost.addColumn(SHIP_COST_DTL.SUPPLY_DATE, "CSC022", 80, SwingConstants.CENTER); // 入荷日
        ssShipCost.addColumn(SHIP_COST_DTL.PORT, "CSC023", 100, SwingConstants.LEFT); // 輸入港
        ssShipCost.addColumn(SHIP_COST_DTL.REMARK, "CSC024", 150, SwingConstants.LEFT); // 備考
        ssShipCost.addColumn(SHIP_COST_DTL.PAY_DATE, "C01100", 80, SwingConstants.CENTER); // 支払日
        // The bean column has an empty header and width -1, unlike the positive widths above; each
        // row's SC_SIHA_DTL sits here so the controller can read it back from the table.
        ssShipCost.addColumn(SHIP_COST_DTL.bean, "", -1);
    }

    /**
     * 関連づけ
     */
    @Override
    public void allocateComponents() {

        // The dialog has a fixed 1024 by 500 size.
        setSize(1024, 500);

        // The header buttons are laid out left to right: x starts at 30 and grows by each button's
        // width plus a 5-pixel gap.
        int x = 30;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        // The shortcuts are F1 for search, F8 for settle and F9 for close.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);

        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // 確定ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);

        pnlHeader.add(btnSettle);

        x += btnSettle.getWidth() + 5;

        // クローズボタン
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F9);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, 10);

        pnlHeader.add(btnClose);

        // パネル設定
        pnlBody.setLayout(null);

        int hdrX = 30;
        int hdrY = 10;

        // 上方パネル
        TGuiUtil.setComponentSize(pnlCharges1, new Dimension(2000, 2000));
        pnlCharges1.setBorder(BorderFactory.createTitledBorder(""));
        pnlCharges1.setLayout(null);

        // 支払日
        hdrX += 35;
        TGuiUtil.setComponentSize(ctrlDueDate, new Dimension(300, 20));
        // setValue(null, null) leaves both ends of the range empty when the dialog opens.
        ctrlDueDate.setLabelFrom("C01100", 80);
        ctrlDueDate.setValue(null, null);
        ctrlDueDate.setLocation(hdrX, hdrY);

        pnlCharges1.add(ctrlDueDate);

        // 経費タイプ
        hdrX = ctrlDueDate.getX() + 210;
        TGuiUtil.setComponentSize(ctrlShipCost, new Dimension(250, 20));
        ctrlShipCost.setComboSize(125);
        ctrlShipCost.setLangMessageID("CSC002");
        ctrlShipCost.setLocation(hdrX, hdrY);

        // The combo is filled before it is added, with the items listed in initShipCostComboBox.
        initShipCostComboBox(ctrlShipCost.getComboBox());

        pnlCharges1.add(ctrlShipCost);

        // 部門
        hdrX = ctrlShipCost.getX() + ctrlShipCost.getWidth() + 10;
        TGuiUtil.setComponentSize(ctrlDepartment, new Dimension(320, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.code, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.name, new Dimension(150, 20));
        ctrlDepartment.btn.setLangMessageID("C03942");
        ctrlDepartment.setLocation(hdrX, hdrY);

        pnlCharges1.add(ctrlDepartment);

        // 品名グループ
        hdrX = 30;
        hdrY = hdrY + 30;
        TGuiUtil.setComponentSize(ctrlItemGrp, new Dimension(460, 20));
        TGuiUtil.setComponentSize(ctrlItemGrp.btn, new Dimension(120, 20));
        TGuiUtil.setComponentSize(ctrlItemGrp.code, new Dimension(70, 20));
        TGuiUtil.setComponentSize(ctrlItemGrp.name, new Dimension(270, 20));
        ctrlItemGrp.btn.setLangMessageID("CSC006");
        ctrlItemGrp.setLocation(hdrX, hdrY);

        pnlCharges1.add(ctrlItemGrp);

        // 上方Panel
        TGuiUtil.setComponentSize(pnlDetail, new Dimension(700, 60));
        pnlDetail.setLayout(null);
        pnlDetail.add(pnlCharges1);

        hdrX = 30;
        // hdrY becomes 55.
        hdrY += 15;
        // 下方パネル
        pnlCharges2.setLayout(new GridBagLayout());
        TGuiUtil.setComponentSize(pnlCharges2, new Dimension(1000, 100));
        pnlCharges2.setLocation(hdrX, hdrY);

        // gc is the inherited constraints object; weight 1 in both directions and BOTH fill make
        // the table take all of pnlCharges2 except the 10-pixel top and bottom and 30-pixel side
        // insets.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(10, 30, 10, 30);

        pnlCharges2.add(ssShipCost, gc);

        // pnlBody switches to BorderLayout: the 60-high filter area sits at the top and the table
        // panel fills the rest.
        pnlBody.setLayout(new BorderLayout());
        pnlBody.add(pnlDetail, BorderLayout.NORTH);
        pnlBody.add(pnlCharges2);
    }

    /**
     * 経費タイプ初期化
     * 
     * @param comboBox
     */
    protected void initShipCostComboBox(TComboBox comboBox) {

        // Four items in this order; BLANK acts as "no cost type filter" because the controller's
        // getSearchCondition skips it.
        comboBox.addTextValueItem(ShipCostType.BLANK, getWord(ShipCostType.getName(ShipCostType.BLANK)));
        comboBox.addTextValueItem(ShipCostType.PRE_OPE, getWord(ShipCostType.getName(ShipCostType.PRE_OPE)));
        comboBox.addTextValueItem(ShipCostType.RUNNING, getWord(ShipCostType.getName(ShipCostType.RUNNING)));
        comboBox.addTextValueItem(ShipCostType.SELL, getWord(ShipCostType.getName(ShipCostType.SELL)));
    }

    /**
     * Tab順設定.
     */
    @Override
    public void setTabIndex() {
        // Focus order runs search, settle, close, then the four filters, with the table last.
        int i = 0;
        btnSearch.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
        ctrlDueDate.setTabControlNo(i++);
        ctrlShipCost.setTabControlNo(i++);
        ctrlDepartment.setTabControlNo(i++);
        ctrlItemGrp.setTabControlNo(i++);
        ssShipCost.setTabControlNo(i++);
    }
}
