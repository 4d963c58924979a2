/*
 * Builds the Swing layout for the OD accrual screen: a header row of four shortcut-keyed buttons,
 * a fixed-height top area holding the search conditions, slip date and description, and a detail
 * area filled by a table whose columns are keyed by the ACCRUAL_OD enum. initComponents must run
 * before allocateComponents and setTabIndex, because both dereference the fields it creates. The
 * controller reads and writes these fields directly and relies on the column order fixed here.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 未計上管理画面(OD)
 */
public class SC0100AccrualEntryODPanel extends TMainPanel {

    /** ボディエリア */
    protected TPanel pnlBodyBody;

    /** 条件入力エリア */
    protected TPanel pnlCondition;

    /** 上部エリア */
    protected TPanel pnlBodyTop;

    /** 詳細エリア */
    protected TPanel pnlDetail;

    /** スクロールウィンドウ */
    protected TPanel pnlSs;

    /** 検索 */
    protected TImageButton btnSearch;

    /** プレビュー */
    protected TImageButton btnPrev;

    /** 計上 */
    protected TImageButton btnSettle;

    /** 削除 */
    protected TImageButton btnDelete;

    /** 対象年月 */
    protected TSlipDate ctrlTargetYM;

    /** 船舶 */
    protected TManagement1Reference ctrlVessel;

    /** 仕入先 */
    protected TCustomerReference ctrlSupplier;

    /** 摘要 */
    public TRemarkReference ctrlDesc;

    /** チェックボックス */
    protected TCheckBox chk;

    /** スプレッド */
    protected TTable ss;

    /** 作成状態パネル */
    public TPanel pnlCreateStatus;

    /** 未作成チェックボックス */
    public TCheckBox rdoNotCreated;

    /** 作成済チェックボックス */
    public TCheckBox rdoCreated;

    /** 伝票日付 */
    protected TSlipDate ctrlSlipDate;

    /**
     * カラム
     */
    public static enum ACCRUAL_OD {
        /** ビーン */
        bean(0),
        /** チェック */
        CHK(1),
        /** 船名 */
        VSL(2),
        /** 取引先 */
        SUP(3),
        /** オーダー */
        ODR(4),
        /** 参照番号 */
        REF(5),
        /** Seq */
        SEQ(6),
        /** 勘定科目 */
        GRP(7),
        /** 補助科目 */
        ITM(8),
        /** 発生日 */
        DLI(9),
        /** 通貨コード */
        CUR(10),
        /** 未計上金額 */
        ACR(11),
        /** 評価当日伝票 */
        SLP(12);

        /** 列番号 */
        public int value;

        /**
         * Each value equals the constant's declaration position, and the controller's getRow adds
         * cells in exactly this order, so a column added or moved here must be mirrored there.
         */
        ACCRUAL_OD(int value) {
            this.value = value;
        }

        /**
         * 列番号から列を取得する
         *
         * @param col 列番号
         * @return 列(該当なしはnull)
         */
        public static ACCRUAL_OD get(int col) {
            // Linear search over all thirteen constants; any number outside 0 to 12 yields null
            // rather than an exception, so callers must check the result.
            for (ACCRUAL_OD em : values()) {
                if (em.value == col) {
                    return em;
                }
            }
            return null;
        }
    }

    /**
     * コンストラクタ
     */
    public SC0100AccrualEntryODPanel() {
        super();
    }

    @Override
    public void initComponents() {

        // コンポーネント宣言
        pnlBodyBody = new TPanel();
        pnlCondition = new TPanel();
        pnlBodyTop = new TPanel();
        pnlDetail = new TPanel();
        pnlSs = new TPanel();

        // ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPrev = new TImageButton(IconType.PREVIEW);
        btnSettle = new TImageButton(IconType.SETTLE);
        btnDelete = new TImageButton(IconType.DELETE);

        // 対象年月
        ctrlTargetYM = new TSlipDate(2);

        // 取引先コード
        ctrlSupplier = new TCustomerReference();

        // 船名
        ctrlVessel = new TManagement1Reference();

        // 摘要
        ctrlDesc = new TRemarkReference();

        // Shared checkbox handed to the CHK column below; the controller seeds that column with
        // false and reads it back as a Boolean to find the rows the user ticked.
        chk = new TCheckBox();

        ss = new TTable();

        // 作成済み
        rdoCreated = new TCheckBox();

        // 未作成
        rdoNotCreated = new TCheckBox();

        pnlCreateStatus = new TPanel();

        // 伝票日付
        ctrlSlipDate = new TSlipDate(3);

        // The bean column holds the whole SC_ACCRUAL_OD row object, which the controller retrieves
        // by ACCRUAL_OD.bean when building a request; the remaining columns carry display values
        // that the controller's checks also read.
        ss.addColumn(ACCRUAL_OD.bean, "", -1);
        ss.addColumn(ACCRUAL_OD.CHK, "C00324", 50, chk);
        ss.addColumn(ACCRUAL_OD.VSL, "C00922", 150);
        ss.addColumn(ACCRUAL_OD.SUP, "C01690", 150);
        ss.addColumn(ACCRUAL_OD.ODR, "CSC014", 100);
        ss.addColumn(ACCRUAL_OD.REF, "CSC019", 100);
        ss.addColumn(ACCRUAL_OD.SEQ, "Seq", 30, SwingConstants.CENTER);
        ss.addColumn(ACCRUAL_OD.GRP, "CSC006", 150);
        ss.addColumn(ACCRUAL_OD.ITM, "CSC030", 150);
        ss.addColumn(ACCRUAL_OD.DLI, "CSC022", 100, SwingConstants.CENTER);
        ss.addColumn(ACCRUAL_OD.CUR, "C00371", 50);
        ss.addColumn(ACCRUAL_OD.ACR, "CSC017", 100, SwingConstants.RIGHT);
        ss.addColumn(ACCRUAL_OD.SLP, "C00605", 120);
    }

    @Override
    public void allocateComponents() {

        // -- Header --
        int x = 30;
        // Buttons are placed left to right starting at x = 30, each next one at the previous x
        // plus that button's width plus a 5-pixel gap, so resizing one shifts all that follow.
        btnSearch.setLangMessageID("C00155"); // 未計上検索
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;
        btnPrev.setLangMessageID("C10019"); // 計上前確認
        btnPrev.setShortcutKey(KeyEvent.VK_F7);
        btnPrev.setSize(25, 110);
        btnPrev.setLocation(x, 10);
        pnlHeader.add(btnPrev);

        x += btnPrev.getWidth() + 5;
        btnSettle.setLangMessageID("C01019"); // 計上実行
        btnSettle.setShortcutKey(KeyEvent.VK_F3);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);

        x += btnSettle.getWidth() + 5;
        btnDelete.setLangMessageID("C01544"); // 計上取消
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        // -- body --
        pnlBodyTop.setLayout(null);
        // Width 0 with identical minimum, maximum and preferred sizes pins the top area at 170
        // pixels tall, while the HORIZONTAL fill lets the grid bag stretch it across the full
        // width.
        Dimension pnlBodyTopDimension = new Dimension(0, 170);
        pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
        pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
        pnlBodyTop.setPreferredSize(pnlBodyTopDimension);
        GridBagConstraints gb = new GridBagConstraints();
        gb.gridx = 0;
        gb.gridy = 0;
        gb.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gb);

        // Only the detail area gets weight 1.0 in both directions, so it takes all space left
        // below the 170-pixel top area, and its GridLayout makes the table fill it.
        pnlDetail.setLayout(new GridLayout());
        gb = new GridBagConstraints();
        gb.gridx = 0;
        gb.gridy = 1;
        gb.weightx = 1.0;
        gb.weighty = 1.0;
        gb.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlDetail, gb);

        // Null layout: every child of the condition box is placed by absolute coordinates inside
        // its 570 by 100 bounds.
        pnlCondition.setLayout(null);
        pnlCondition.setLangMessageID("C01060"); // 条件入力
        pnlCondition.setLocation(30, 10);
        pnlCondition.setSize(570, 100);
        pnlBodyTop.add(pnlCondition);

        pnlDetail.add(ss);
        int hdrX = 30;
        int hdrY = 20;

        // ==========
        // 対象年月
        // ==========
        ctrlTargetYM.setLangMessageID("C00606"); // 対象年月
        ctrlTargetYM.setLabelSize(50);
        ctrlTargetYM.setValue(null);
        ctrlTargetYM.setLocation(55, hdrY);
        pnlCondition.add(ctrlTargetYM);

        // Rows are stacked 20 pixels apart: target month at y 20, vessel at 40, supplier at 60;
        // later controls are positioned relative to the supplier, so moving it moves them too.
        hdrY = ctrlTargetYM.getY() + 20;

        // ==========
        // 船名
        // ==========
        ctrlSupplier.btn.setLangMessageID("C00922"); // 船名

        ctrlVessel.setLocation(hdrX, hdrY);
        pnlCondition.add(ctrlVessel);

        hdrY = ctrlVessel.getY() + 20;

        // ==========
        // 取引先
        // ==========
        ctrlSupplier.btn.setLangMessageID("C01690"); // 取引先

        ctrlSupplier.setLocation(hdrX, hdrY);
        pnlCondition.add(ctrlSupplier);

        TGuiUtil.setComponentSize(pnlCreateStatus, new Dimension(170, 45));
        pnlCreateStatus.setLangMessageID("CSC011");
        pnlCreateStatus.setLayout(null);

        // With the supplier at (30, 60) these offsets put the status box at (380, 35).
        pnlCreateStatus.setLocation(ctrlSupplier.getX() + 350, ctrlSupplier.getY() - 25);
        pnlCondition.add(pnlCreateStatus);
        // ===============
        // 未作成
        // ===============
        TGuiUtil.setComponentSize(rdoNotCreated, new Dimension(59, 23));
        rdoNotCreated.setLangMessageID("CSC012"); // 未作成
        // Not-created starts ticked, so a first search already satisfies the controller's rule
        // that at least one status box be selected.
        rdoNotCreated.setSelected(true);
        rdoNotCreated.setMaximumSize(new Dimension(35, 25));

        // Resolves to (390, 50).
        rdoNotCreated.setLocation(ctrlSupplier.getX() + 360, ctrlSupplier.getY() - 10);
        pnlCreateStatus.add(rdoNotCreated);
        pnlCondition.add(rdoNotCreated);

        // ===============
        // 作成済
        // ===============
        TGuiUtil.setComponentSize(rdoCreated, new Dimension(59, 23));
        rdoCreated.setLangMessageID("CSC013"); // 作成済
        rdoCreated.setMaximumSize(new Dimension(35, 25));

        pnlCreateStatus.add(rdoCreated);

        // Placed 80 pixels right of not-created, at (470, 50).
        rdoCreated.setLocation(rdoNotCreated.getX() + 80, ctrlSupplier.getY() - 10);
        pnlCondition.add(rdoCreated);

        // ==========
        // 伝票日付
        // ==========
        ctrlSlipDate.setLangMessageID("C00599"); // 伝票日付
        ctrlSlipDate.setLabelSize(50);
        ctrlSlipDate.setValue(null);
        // Not editable: the controller fills the slip date from the first search result and clears
        // it before each search, and settling requires it to be non-empty.
        ctrlSlipDate.setEditable(false);

        // Added to pnlBodyTop rather than the condition box, at (85, 115), just below the
        // condition box which ends at y 110; the description follows at (60, 140).
        ctrlSlipDate.setLocation(ctrlSupplier.getX() + 55, ctrlSupplier.getY() + 55);
        pnlBodyTop.add(ctrlSlipDate);

        ctrlDesc.setLocation(ctrlSupplier.getX() + 30, ctrlSlipDate.getY() + 25);
        pnlBodyTop.add(ctrlDesc);

    }

    @Override
    public void setTabIndex() {
        // Tab order runs through the header buttons, then the conditions, the description and
        // finally the table; the slip date gets no number.
        int i = 0;
        btnSearch.setTabControlNo(i++);
        btnPrev.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        ctrlTargetYM.setTabControlNo(i++);
        ctrlVessel.setTabControlNo(i++);
        ctrlSupplier.setTabControlNo(i++);
        rdoNotCreated.setTabControlNo(i++);
        rdoCreated.setTabControlNo(i++);
        ctrlDesc.setTabControlNo(i++);
        ss.setTabControlNo(i++);
    }

}
