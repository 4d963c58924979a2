/*
 * Builds the Swing layout for the purpose master screen: a header row of six image buttons bound
 * to F1 through F6, a search-condition box holding a begin and an end reference field, and a
 * scrolling table with one column per SC constant plus a zero-width bean column. The constructor
 * only passes the company to the parent panel. initComponents must run before allocateComponents
 * and setTabIndex, because both dereference the buttons, reference fields and table that it
 * creates. allocateComponents places the buttons in the inherited header panel, then stacks a
 * fixed-height search row above a stretching grid row in the inherited body panel. setTabIndex
 * numbers the focus order last, and the public fields expose the widgets to other code.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TPurposeReference;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 目的科目マスタパネル
 */
public class ML0020PurposeMasterPanel extends TMainPanel {

    /** コンポーネント用列挙型 */
    public enum SC {

        // 目的科目コード
        USE_CODE,

        /**
         * Keys beginning with USE_ identify the first block of table columns and those beginning
         * with GRP_ the second. initComponents passes these constants to tbl.addColumn in the same
         * order as they are declared here, so a new constant only appears in the table once a
         * matching addColumn call is written for it.
         */
        USE_NAME,

        USE_NAME_S,

        USE_NAME_K,

        // 契約区分
        USE_CONTRACT_KBN,

        USE_GROUP_KBN,

        USE_SHORT_KMK_CODE,

        USE_SHORT_KMK_NAME,

        USE_SHORT_HKM_CODE,

        USE_SHORT_HKM_NAME,

        USE_SHORT_UKM_CODE,

        USE_SHORT_UKM_NAME,

        USE_LONG_KMK_CODE,

        USE_LONG_KMK_NAME,

        USE_LONG_HKM_CODE,

        USE_LONG_HKM_NAME,

        USE_LONG_UKM_CODE,

        USE_LONG_UKM_NAME,

        USE_LONG_SHORT_KMK_CODE,

        USE_LONG_SHORT_KMK_NAME,

        USE_LONG_SHORT_HKM_CODE,

        USE_LONG_SHORT_HKM_NAME,

        USE_LONG_SHORT_UKM_CODE,

        USE_LONG_SHORT_UKM_NAME,

        USE_INTEREST_EARN_KMK_CODE,

        USE_INTEREST_EARN_KMK_NAME,

        USE_INTEREST_EARN_HKM_CODE,

        USE_INTEREST_EARN_HKM_NAME,

        USE_INTEREST_EARN_UKM_CODE,

        USE_INTEREST_EARN_UKM_NAME,

        USE_DEFERRED_KMK_CODE,

        USE_DEFERRED_KMK_NAME,

        USE_DEFERRED_HKM_CODE,

        USE_DEFERRED_HKM_NAME,

        USE_DEFERRED_UKM_CODE,

        USE_DEFERRED_UKM_NAME,

        USE_RECEIVABLE_KMK_CODE,

        USE_RECEIVABLE_KMK_NAME,

        USE_RECEIVABLE_HKM_CODE,

        USE_RECEIVABLE_HKM_NAME,

        USE_RECEIVABLE_UKM_CODE,

        USE_RECEIVABLE_UKM_NAME,

        USE_INTEREST_DUE_KMK_CODE,

        USE_INTEREST_DUE_KMK_NAME,

        USE_INTEREST_DUE_HKM_CODE,

        USE_INTEREST_DUE_HKM_NAME,

        USE_INTEREST_DUE_UKM_CODE,

        USE_INTEREST_DUE_UKM_NAME,

        USE_PREPAID_KMK_CODE,

        USE_PREPAID_KMK_NAME,

        USE_PREPAID_HKM_CODE,

        USE_PREPAID_HKM_NAME,

        USE_PREPAID_UKM_CODE,

        USE_PREPAID_UKM_NAME,

        USE_ACCRUED_KMK_CODE,

        USE_ACCRUED_KMK_NAME,

        USE_ACCRUED_HKM_CODE,

        USE_ACCRUED_HKM_NAME,

        USE_ACCRUED_UKM_CODE,

        USE_ACCRUED_UKM_NAME,

        USE_TAX_DUE_CODE,

        USE_TAX_DUE_NAME,

        USE_CLOSE_TAX_DUE_CODE,

        USE_CLOSE_TAX_DUE_NAME,

        USE_TAX_EARN_CODE,

        USE_TAX_EARN_NAME,

        USE_CLOSE_TAX_EARN_CODE,

        USE_CLOSE_TAX_EARN_NAME,

        USE_AIT_KMK_KBN,

        USE_AIT_KMK_CODE,

        USE_AIT_KMK_NAME,

        USE_AIT_HKM_CODE,

        USE_AIT_HKM_NAME,

        /**
         * This key and the next are spelled USE_AIT_UMKMCODE and USE_AIT_UMKMNAME, unlike
         * GRP_AIT_UKM_CODE and GRP_AIT_UKM_NAME in the GRP_ block, so any lookup by name must use
         * this exact spelling.
         */
        USE_AIT_UMKMCODE,

        USE_AIT_UMKMNAME,

        USE_REP_AIT_KMK_KBN,

        USE_REP_AIT_KMK_CODE,

        USE_REP_AIT_KMK_NAME,

        USE_REP_AIT_HKM_CODE,

        USE_REP_AIT_HKM_NAME,

        USE_REP_AIT_UKM_CODE,

        USE_REP_AIT_UKM_NAME,

        /**
         * The GRP_ block starts here. It opens with GRP_KN_KBN and the KAI, LMH_TRI, LMH_KOZA and
         * LMH_BMN code and name pairs, then mirrors the USE_ account groups from SHORT through
         * REP_AIT in the same sequence.
         */
        GRP_KN_KBN,

        GRP_KAI_CODE,

        GRP_KAI_NAME,

        GRP_LMH_TRI_CODE,

        GRP_LMH_TRI_NAME,

        GRP_LMH_KOZA_CODE,

        GRP_LMH_KOZA_NAME,

        GRP_LMH_BMN_CODE,

        GRP_LMH_BMN_NAME,

        GRP_SHORT_KMK_CODE,

        GRP_SHORT_KMK_NAME,

        GRP_SHORT_HKM_CODE,

        GRP_SHORT_HKM_NAME,

        GRP_SHORT_UKM_CODE,

        GRP_SHORT_UKM_NAME,

        GRP_LONG_KMK_CODE,

        GRP_LONG_KMK_NAME,

        GRP_LONG_HKM_CODE,

        GRP_LONG_HKM_NAME,

        GRP_LONG_UKM_CODE,

        GRP_LONG_UKM_NAME,

        GRP_LONG_SHORT_KMK_CODE,

        GRP_LONG_SHORT_KMK_NAME,

        GRP_LONG_SHORT_HKM_CODE,

        GRP_LONG_SHORT_HKM_NAME,

        GRP_LONG_SHORT_UKM_CODE,

        GRP_LONG_SHORT_UKM_NAME,

        GRP_INTEREST_EARN_KMK_CODE,

        GRP_INTEREST_EARN_KMK_NAME,

        GRP_INTEREST_EARN_HKM_CODE,

        GRP_INTEREST_EARN_HKM_NAME,

        GRP_INTEREST_EARN_UKM_CODE,

        GRP_INTEREST_EARN_UKM_NAME,

        GRP_DEFERRED_KMK_CODE,

        GRP_DEFERRED_KMK_NAME,

        GRP_DEFERRED_HKM_CODE,

        GRP_DEFERRED_HKM_NAME,

        GRP_DEFERRED_UKM_CODE,

        GRP_DEFERRED_UKM_NAME,

        GRP_RECEIVABLE_KMK_CODE,

        GRP_RECEIVABLE_KMK_NAME,

        GRP_RECEIVABLE_HKM_CODE,

        GRP_RECEIVABLE_HKM_NAME,

        GRP_RECEIVABLE_UKM_CODE,

        GRP_RECEIVABLE_UKM_NAME,

        GRP_INTEREST_DUE_KMK_CODE,

        GRP_INTEREST_DUE_KMK_NAME,

        GRP_INTEREST_DUE_HKM_CODE,

        GRP_INTEREST_DUE_HKM_NAME,

        GRP_INTEREST_DUE_UKM_CODE,

        GRP_INTEREST_DUE_UKM_NAME,

        GRP_PREPAID_KMK_CODE,

        GRP_PREPAID_KMK_NAME,

        GRP_PREPAID_HKM_CODE,

        GRP_PREPAID_HKM_NAME,

        GRP_PREPAID_UKM_CODE,

        GRP_PREPAID_UKM_NAME,

        GRP_ACCRUED_KMK_CODE,

        GRP_ACCRUED_KMK_NAME,

        GRP_ACCRUED_HKM_CODE,

        GRP_ACCRUED_HKM_NAME,

        GRP_ACCRUED_UKM_CODE,

        GRP_ACCRUED_UKM_NAME,

        GRP_TAX_DUE_CODE,

        GRP_TAX_DUE_NAME,

        GRP_CLOSE_TAX_DUE_CODE,

        GRP_CLOSE_TAX_DUE_NAME,

        GRP_TAX_EARN_CODE,

        GRP_TAX_EARN_NAME,

        GRP_CLOSE_TAX_EARN_CODE,

        GRP_CLOSE_TAX_EARN_NAME,

        GRP_AIT_KMK_KBN,

        GRP_AIT_KMK_CODE,

        GRP_AIT_KMK_NAME,

        GRP_AIT_HKM_CODE,

        GRP_AIT_HKM_NAME,

        GRP_AIT_UKM_CODE,

        GRP_AIT_UKM_NAME,

        GRP_REP_AIT_KMK_KBN,

        GRP_REP_AIT_KMK_CODE,

        GRP_REP_AIT_KMK_NAME,

        GRP_REP_AIT_HKM_CODE,

        GRP_REP_AIT_HKM_NAME,

        GRP_REP_AIT_UKM_CODE,

        /**
         * The constant after this one, bean, keys the last column, which is added with width 0 and
         * a literal caption rather than a looked-up word.
         */
        GRP_REP_AIT_UKM_NAME,

        /**
         * BEAN
         */
        bean;
    }

    /** 新規ボタン */
    public TImageButton btnNew;

    /** 照会ボタン */
    public TImageButton btnSearch;

    /** 修正ボタン */
    public TImageButton btnModify;

    /** コピーボタン */
    public TImageButton btnCopy;

    /** 削除ボタン */
    public TImageButton btnDelete;

    /** Excelボタン */
    public TImageButton btnExcel;

    /** パネル(検索条件)部全体 */
    public TPanel pnlSearchCondition;

    /** 目的科目開始 */
    public TPurposeReference useReferBegin;

    /** 目的科目終了 */
    public TPurposeReference useReferEnd;

    /** テーブル */
    public TTable tbl;

    /**
     * コンストラクター
     *
     * @param company 会社
     */
    public ML0020PurposeMasterPanel(Company company) {
        // Only hands the company to the parent panel; every widget field declared above stays null
        // until initComponents runs.
        super(company);
    }

    /**
     * コンポーネントの初期化<br>
     * <br>
     * コンポーネントを生成している。但し、レイアウトはしていない。
     */
    public void initComponents() {

        // Each button is created with only its icon type. Caption message IDs, F-key shortcuts,
        // size and position are applied in allocateComponents, so these fields must exist before
        // that method is called.
        btnNew = new TImageButton(IconType.NEW); // 新規ボタン
        btnSearch = new TImageButton(IconType.SEARCH); // 照会ボタン
        btnModify = new TImageButton(IconType.EDIT); // 修正ボタン
        btnCopy = new TImageButton(IconType.COPY); // コピーボタン
        btnDelete = new TImageButton(IconType.DELETE); // 削除ボタン
        btnExcel = new TImageButton(IconType.EXCEL); // Excelボタン

        // **************パネル(検索条件)部の生成******************
        pnlSearchCondition = new TPanel(); // パネル(検索条件)全体

        // These two instances are replaced by fresh ones in allocateComponents. Only the
        // replacements are positioned, configured and added to the search panel, so settings
        // applied to these objects in between would not reach the displayed fields.
        useReferEnd = new TPurposeReference();
        useReferBegin = new TPurposeReference();

        // ************パネル(科目データ)部の生成****************
        tbl = new TTable();
        // Each call registers a column under an SC key, with a caption fetched by getWord from a
        // message ID and a width in pixels. Code and classification columns mostly get 100 and
        // name columns mostly 200. The left-to-right order of the table is the order of these
        // calls.
        tbl.addColumn(SC.USE_CODE, getWord("CLM0124"), 200); // 目的科目コード
        tbl.addColumn(SC.USE_NAME, getWord("CLM0125"), 200); // 目的科目名称
        tbl.addColumn(SC.USE_NAME_S, getWord("CLM0126"), 200); // 目的科目略称
        tbl.addColumn(SC.USE_NAME_K, getWord("CLM0127"), 200); // 目的科目カナ
        tbl.addColumn(SC.USE_CONTRACT_KBN, getWord("CLM0061"), 100); // 契約区分
        tbl.addColumn(SC.USE_GROUP_KBN, getWord("CLM0128"), 100); // デフォルトグループ
        tbl.addColumn(SC.USE_SHORT_KMK_CODE, getWord("CLM0129"), 100); // 短期科目コード
        tbl.addColumn(SC.USE_SHORT_KMK_NAME, getWord("CLM0130"), 200); // 短期科目名称
        tbl.addColumn(SC.USE_SHORT_HKM_CODE, getWord("CLM0131"), 100); // 短期補助科目コード
        tbl.addColumn(SC.USE_SHORT_HKM_NAME, getWord("CLM0132"), 200); // 短期補助科目名称
        tbl.addColumn(SC.USE_SHORT_UKM_CODE, getWord("CLM0133"), 100); // 短期内訳科目コード
        tbl.addColumn(SC.USE_SHORT_UKM_NAME, getWord("CLM0134"), 200); // 短期内訳科目名称
        tbl.addColumn(SC.USE_LONG_KMK_CODE, getWord("CLM0135"), 100); // 長期科目コード
        tbl.addColumn(SC.USE_LONG_KMK_NAME, getWord("CLM0136"), 200); // 長期科目名称
        tbl.addColumn(SC.USE_LONG_HKM_CODE, getWord("CLM0137"), 100); // 長期補助科目コード
        tbl.addColumn(SC.USE_LONG_HKM_NAME, getWord("CLM0138"), 200); // 長期補助科目名称
        tbl.addColumn(SC.USE_LONG_UKM_CODE, getWord("CLM0139"), 100); // 長期内訳科目コード
        tbl.addColumn(SC.USE_LONG_UKM_NAME, getWord("CLM0140"), 200); // 長期内訳科目名称
        tbl.addColumn(SC.USE_LONG_SHORT_KMK_CODE, getWord("CLM0141"), 100); // 長期短期科目コード
        tbl.addColumn(SC.USE_LONG_SHORT_KMK_NAME, getWord("CLM0142"), 200); // 長期短期科目名称
        tbl.addColumn(SC.USE_LONG_SHORT_HKM_CODE, getWord("CLM0143"), 100); // 長期短期補助科目コード
        tbl.addColumn(SC.USE_LONG_SHORT_HKM_NAME, getWord("CLM0144"), 200); // 長期短期補助科目名称
        tbl.addColumn(SC.USE_LONG_SHORT_UKM_CODE, getWord("CLM0145"), 100); // 長期短期内訳科目コード
        tbl.addColumn(SC.USE_LONG_SHORT_UKM_NAME, getWord("CLM0146"), 200); // 長期短期内訳科目名称
        tbl.addColumn(SC.USE_INTEREST_EARN_KMK_CODE, getWord("CLM0147"), 100); // 受取利息科目コード
        tbl.addColumn(SC.USE_INTEREST_EARN_KMK_NAME, getWord("CLM0148"), 200); // 受取利息科目名称
        tbl.addColumn(SC.USE_INTEREST_EARN_HKM_CODE, getWord("CLM0149"), 100); // 受取利息補助科目コード
        tbl.addColumn(SC.USE_INTEREST_EARN_HKM_NAME, getWord("CLM0150"), 200); // 受取利息補助科目名称
        tbl.addColumn(SC.USE_INTEREST_EARN_UKM_CODE, getWord("CLM0151"), 100); // 受取利息内訳科目コード
        tbl.addColumn(SC.USE_INTEREST_EARN_UKM_NAME, getWord("CLM0152"), 200); // 受取利息内訳科目名称
        tbl.addColumn(SC.USE_DEFERRED_KMK_CODE, getWord("CLM0153"), 100); // 繰延科目コード
        tbl.addColumn(SC.USE_DEFERRED_KMK_NAME, getWord("CLM0154"), 200); // 繰延科目名称
        tbl.addColumn(SC.USE_DEFERRED_HKM_CODE, getWord("CLM0155"), 100); // 繰延補助科目コード
        tbl.addColumn(SC.USE_DEFERRED_HKM_NAME, getWord("CLM0156"), 200); // 繰延補助科目名称
        tbl.addColumn(SC.USE_DEFERRED_UKM_CODE, getWord("CLM0157"), 100); // 繰延内訳科目コード
        tbl.addColumn(SC.USE_DEFERRED_UKM_NAME, getWord("CLM0158"), 200); // 繰延内訳科目名称
        tbl.addColumn(SC.USE_RECEIVABLE_KMK_CODE, getWord("CLM0159"), 100); // 未収科目コード
        tbl.addColumn(SC.USE_RECEIVABLE_KMK_NAME, getWord("CLM0160"), 200); // 未収科目名称
        tbl.addColumn(SC.USE_RECEIVABLE_HKM_CODE, getWord("CLM0161"), 100); // 未収補助科目コード
        tbl.addColumn(SC.USE_RECEIVABLE_HKM_NAME, getWord("CLM0162"), 200); // 未収補助科目名称
        tbl.addColumn(SC.USE_RECEIVABLE_UKM_CODE, getWord("CLM0163"), 100); // 未収内訳科目コード
        tbl.addColumn(SC.USE_RECEIVABLE_UKM_NAME, getWord("CLM0164"), 200); // 未収内訳科目名称
        tbl.addColumn(SC.USE_INTEREST_DUE_KMK_CODE, getWord("CLM0165"), 100); // 未払利息科目コード
        tbl.addColumn(SC.USE_INTEREST_DUE_KMK_NAME, getWord("CLM0166"), 200); // 未払利息科目名称
        tbl.addColumn(SC.USE_INTEREST_DUE_HKM_CODE, getWord("CLM0167"), 100); // 未払利息補助科目コード
        tbl.addColumn(SC.USE_INTEREST_DUE_HKM_NAME, getWord("CLM0168"), 200); // 未払利息補助科目名称
        tbl.addColumn(SC.USE_INTEREST_DUE_UKM_CODE, getWord("CLM0169"), 100); // 未払利息内訳科目コード
        tbl.addColumn(SC.USE_INTEREST_DUE_UKM_NAME, getWord("CLM0170"), 200); // 未払利息内訳科目名称
        tbl.addColumn(SC.USE_PREPAID_KMK_CODE, getWord("CLM0171"), 100); // 前払科目コード
        tbl.addColumn(SC.USE_PREPAID_KMK_NAME, getWord("CLM0172"), 200); // 前払科目名称
        tbl.addColumn(SC.USE_PREPAID_HKM_CODE, getWord("CLM0173"), 100); // 前払補助科目コード
        tbl.addColumn(SC.USE_PREPAID_HKM_NAME, getWord("CLM0174"), 200); // 前払補助科目名称
        tbl.addColumn(SC.USE_PREPAID_UKM_CODE, getWord("CLM0175"), 100); // 前払内訳科目コード
        tbl.addColumn(SC.USE_PREPAID_UKM_NAME, getWord("CLM0176"), 200); // 前払内訳科目名称
        tbl.addColumn(SC.USE_ACCRUED_KMK_CODE, getWord("CLM0177"), 100); // 未払科目コード
        tbl.addColumn(SC.USE_ACCRUED_KMK_NAME, getWord("CLM0178"), 200); // 未払科目名称
        tbl.addColumn(SC.USE_ACCRUED_HKM_CODE, getWord("CLM0179"), 100); // 未払科目補助科目コード
        tbl.addColumn(SC.USE_ACCRUED_HKM_NAME, getWord("CLM0180"), 200); // 未払科目補助科目名称
        tbl.addColumn(SC.USE_ACCRUED_UKM_CODE, getWord("CLM0181"), 100); // 未払科目内訳科目コード
        tbl.addColumn(SC.USE_ACCRUED_UKM_NAME, getWord("CLM0182"), 200); // 未払科目内訳科目名称
        tbl.addColumn(SC.USE_TAX_DUE_CODE, getWord("CLM0183"), 100); // 仮払国税科目コード
        tbl.addColumn(SC.USE_TAX_DUE_NAME, getWord("CLM0184"), 200); // 仮払国税科目名称
        tbl.addColumn(SC.USE_CLOSE_TAX_DUE_CODE, getWord("CLM0185"), 100); // 仮払国税決算用科目コード
        tbl.addColumn(SC.USE_CLOSE_TAX_DUE_NAME, getWord("CLM0186"), 200); // 仮払国税決算用科目名称
        tbl.addColumn(SC.USE_TAX_EARN_CODE, getWord("CLM0187"), 100); // 仮受国税科目コード
        tbl.addColumn(SC.USE_TAX_EARN_NAME, getWord("CLM0188"), 200); // 仮受国税科目名称
        tbl.addColumn(SC.USE_CLOSE_TAX_EARN_CODE, getWord("CLM0189"), 100); // 仮受国税決算用科目コード
        tbl.addColumn(SC.USE_CLOSE_TAX_EARN_NAME, getWord("CLM0190"), 200); // 仮受国税科目コード名
        tbl.addColumn(SC.USE_AIT_KMK_KBN, getWord("CLM0191"), 100); // 源泉税科目区分
        tbl.addColumn(SC.USE_AIT_KMK_CODE, getWord("CLM0192"), 100); // 源泉税科目コード
        tbl.addColumn(SC.USE_AIT_KMK_NAME, getWord("CLM0193"), 200); // 源泉税科目名称
        tbl.addColumn(SC.USE_AIT_HKM_CODE, getWord("CLM0194"), 100); // 源泉税補助科目コード
        tbl.addColumn(SC.USE_AIT_HKM_NAME, getWord("CLM0195"), 200); // 源泉税補助科目名称
        tbl.addColumn(SC.USE_AIT_UMKMCODE, getWord("CLM0196"), 100); // 源泉税内訳科目コード
        tbl.addColumn(SC.USE_AIT_UMKMNAME, getWord("CLM0197"), 200); // 源泉税内訳科目名称
        tbl.addColumn(SC.USE_REP_AIT_KMK_KBN, getWord("CLM0198"), 100); // 消費税科目区分
        tbl.addColumn(SC.USE_REP_AIT_KMK_CODE, getWord("CLM0199"), 100); // 消費税科目コード
        tbl.addColumn(SC.USE_REP_AIT_KMK_NAME, getWord("CLM0200"), 200); // 消費税科目名称
        tbl.addColumn(SC.USE_REP_AIT_HKM_CODE, getWord("CLM0201"), 100); // 消費税科目補助科目コード
        tbl.addColumn(SC.USE_REP_AIT_HKM_NAME, getWord("CLM0202"), 200); // 消費税科目補助科目名称
        tbl.addColumn(SC.USE_REP_AIT_UKM_CODE, getWord("CLM0203"), 100); // 消費税科目内訳科目コード
        tbl.addColumn(SC.USE_REP_AIT_UKM_NAME, getWord("CLM0204"), 200); // 消費税科目内訳科目コード名
        // The GRP_ columns start here, after all USE_ columns, so a table row shows the USE_
        // settings first and then the GRP_ settings.
        tbl.addColumn(SC.GRP_KN_KBN, getWord("CLM0205"), 100); // 科目グー区分
        tbl.addColumn(SC.GRP_KAI_CODE, getWord("CLM0206"), 100); // 会社コード
        tbl.addColumn(SC.GRP_KAI_NAME, getWord("CLM0207"), 200); // 会社名称
        tbl.addColumn(SC.GRP_LMH_TRI_CODE, getWord("CLM0208"), 100); // 取引先コード
        tbl.addColumn(SC.GRP_LMH_TRI_NAME, getWord("CLM0209"), 200); // 取引先名称
        tbl.addColumn(SC.GRP_LMH_KOZA_CODE, getWord("CLM0210"), 100); // 口座コード
        tbl.addColumn(SC.GRP_LMH_KOZA_NAME, getWord("CLM0211"), 200); // 口座名称
        tbl.addColumn(SC.GRP_LMH_BMN_CODE, getWord("CLM0212"), 100); // 部門コード
        tbl.addColumn(SC.GRP_LMH_BMN_NAME, getWord("CLM0213"), 200); // 部門名称
        tbl.addColumn(SC.GRP_SHORT_KMK_CODE, getWord("CLM0214"), 100); // 短期科目コード
        tbl.addColumn(SC.GRP_SHORT_KMK_NAME, getWord("CLM0215"), 200); // 短期科目名称
        tbl.addColumn(SC.GRP_SHORT_HKM_CODE, getWord("CLM0216"), 100); // 短期補助科目コード
        tbl.addColumn(SC.GRP_SHORT_HKM_NAME, getWord("CLM0217"), 200); // 短期補助科目名称
        tbl.addColumn(SC.GRP_SHORT_UKM_CODE, getWord("CLM0218"), 100); // 短期内訳科目コード
        tbl.addColumn(SC.GRP_SHORT_UKM_NAME, getWord("CLM0219"), 200); // 短期内訳科目名称
        tbl.addColumn(SC.GRP_LONG_KMK_CODE, getWord("CLM0220"), 100); // 長期科目コード
        tbl.addColumn(SC.GRP_LONG_KMK_NAME, getWord("CLM0221"), 200); // 長期科目名称
        tbl.addColumn(SC.GRP_LONG_HKM_CODE, getWord("CLM0222"), 100); // 長期補助科目コード
        tbl.addColumn(SC.GRP_LONG_HKM_NAME, getWord("CLM0223"), 200); // 長期補助科目名称
        tbl.addColumn(SC.GRP_LONG_UKM_CODE, getWord("CLM0224"), 100); // 長期内訳科目コード
        tbl.addColumn(SC.GRP_LONG_UKM_NAME, getWord("CLM0225"), 200); // 長期内訳科目名称
        tbl.addColumn(SC.GRP_LONG_SHORT_KMK_CODE, getWord("CLM0226"), 100); // 長期短期科目コード
        tbl.addColumn(SC.GRP_LONG_SHORT_KMK_NAME, getWord("CLM0227"), 200); // 長期短期科目名称
        tbl.addColumn(SC.GRP_LONG_SHORT_HKM_CODE, getWord("CLM0228"), 100); // 長期短期補助科目コード
        tbl.addColumn(SC.GRP_LONG_SHORT_HKM_NAME, getWord("CLM0229"), 100); // 長期短期補助科目名称
        tbl.addColumn(SC.GRP_LONG_SHORT_UKM_CODE, getWord("CLM0230"), 100); // 長期短期内訳科目コード
        tbl.addColumn(SC.GRP_LONG_SHORT_UKM_NAME, getWord("CLM0231"), 200); // 長期短期内訳科目名称
        tbl.addColumn(SC.GRP_INTEREST_EARN_KMK_CODE, getWord("CLM0232"), 100); // 受取利息科目コード
        tbl.addColumn(SC.GRP_INTEREST_EARN_KMK_NAME, getWord("CLM0233"), 200); // 受取利息科目名称
        tbl.addColumn(SC.GRP_INTEREST_EARN_HKM_CODE, getWord("CLM0234"), 100); // 受取利息補助科目コード
        tbl.addColumn(SC.GRP_INTEREST_EARN_HKM_NAME, getWord("CLM0235"), 200); // 受取利息補助科目名称
        tbl.addColumn(SC.GRP_INTEREST_EARN_UKM_CODE, getWord("CLM0236"), 100); // 受取利息内訳科目コード
        tbl.addColumn(SC.GRP_INTEREST_EARN_UKM_NAME, getWord("CLM0237"), 200); // 受取利息内訳科目名称
        tbl.addColumn(SC.GRP_DEFERRED_KMK_CODE, getWord("CLM0238"), 100); // 繰延科目コード
        tbl.addColumn(SC.GRP_DEFERRED_KMK_NAME, getWord("CLM0239"), 200); // 繰延科目名称
        tbl.addColumn(SC.GRP_DEFERRED_HKM_CODE, getWord("CLM0240"), 100); // 繰延補助科目コード
        tbl.addColumn(SC.GRP_DEFERRED_HKM_NAME, getWord("CLM0241"), 200); // 繰延補助科目名称
        tbl.addColumn(SC.GRP_DEFERRED_UKM_CODE, getWord("CLM0242"), 100); // 繰延内訳科目コード
        tbl.addColumn(SC.GRP_DEFERRED_UKM_NAME, getWord("CLM0243"), 200); // 繰延内訳科目名称
        tbl.addColumn(SC.GRP_RECEIVABLE_KMK_CODE, getWord("CLM0244"), 100); // 未収科目コード
        tbl.addColumn(SC.GRP_RECEIVABLE_KMK_NAME, getWord("CLM0245"), 200); // 未収科目名称
        tbl.addColumn(SC.GRP_RECEIVABLE_HKM_CODE, getWord("CLM0246"), 100); // 未収補助科目コード
        tbl.addColumn(SC.GRP_RECEIVABLE_HKM_NAME, getWord("CLM0247"), 200); // 未収補助科目名称
        tbl.addColumn(SC.GRP_RECEIVABLE_UKM_CODE, getWord("CLM0248"), 100); // 未収内訳科目コード
        tbl.addColumn(SC.GRP_RECEIVABLE_UKM_NAME, getWord("CLM0249"), 200); // 未収内訳科目名称
        tbl.addColumn(SC.GRP_INTEREST_DUE_KMK_CODE, getWord("CLM0250"), 100); // 未払利息科目コード
        tbl.addColumn(SC.GRP_INTEREST_DUE_KMK_NAME, getWord("CLM0251"), 200); // 未払利息科目名称
        tbl.addColumn(SC.GRP_INTEREST_DUE_HKM_CODE, getWord("CLM0252"), 100); // 未払利息補助科目コード
        tbl.addColumn(SC.GRP_INTEREST_DUE_HKM_NAME, getWord("CLM0253"), 200); // 未払利息補助科目名称
        tbl.addColumn(SC.GRP_INTEREST_DUE_UKM_CODE, getWord("CLM0254"), 100); // 未払利息内訳科目コード
        tbl.addColumn(SC.GRP_INTEREST_DUE_UKM_NAME, getWord("CLM0255"), 200); // 未払利息内訳科目名称
        tbl.addColumn(SC.GRP_PREPAID_KMK_CODE, getWord("CLM0256"), 100); // 前払科目コード
        tbl.addColumn(SC.GRP_PREPAID_KMK_NAME, getWord("CLM0257"), 200); // 前払科目名称
        tbl.addColumn(SC.GRP_PREPAID_HKM_CODE, getWord("CLM0258"), 100); // 前払補助科目コード
        tbl.addColumn(SC.GRP_PREPAID_HKM_NAME, getWord("CLM0259"), 200); // 前払補助科目名称
        tbl.addColumn(SC.GRP_PREPAID_UKM_CODE, getWord("CLM0260"), 100); // 前払内訳科目コード
        tbl.addColumn(SC.GRP_PREPAID_UKM_NAME, getWord("CLM0261"), 200); // 前払内訳科目名称
        tbl.addColumn(SC.GRP_ACCRUED_KMK_CODE, getWord("CLM0262"), 100); // 未払科目コード
        tbl.addColumn(SC.GRP_ACCRUED_KMK_NAME, getWord("CLM0263"), 200); // 未払科目名称
        tbl.addColumn(SC.GRP_ACCRUED_HKM_CODE, getWord("CLM0264"), 100); // 未払科目補助科目コード
        tbl.addColumn(SC.GRP_ACCRUED_HKM_NAME, getWord("CLM0265"), 200); // 未払科目補助科目名称
        tbl.addColumn(SC.GRP_ACCRUED_UKM_CODE, getWord("CLM0266"), 100); // 未払科目内訳科目コード
        tbl.addColumn(SC.GRP_ACCRUED_UKM_NAME, getWord("CLM0267"), 200); // 未払科目内訳科目名称
        tbl.addColumn(SC.GRP_TAX_DUE_CODE, getWord("CLM0268"), 100); // 仮払国税科目コード
        tbl.addColumn(SC.GRP_TAX_DUE_NAME, getWord("CLM0269"), 200); // 仮払国税科目名称
        tbl.addColumn(SC.GRP_CLOSE_TAX_DUE_CODE, getWord("CLM0270"), 100); // 仮払国税決算用科目コード
        tbl.addColumn(SC.GRP_CLOSE_TAX_DUE_NAME, getWord("CLM0271"), 200); // 仮払国税決算用科目名称
        tbl.addColumn(SC.GRP_TAX_EARN_CODE, getWord("CLM0272"), 100); // 仮受国税科目コード
        tbl.addColumn(SC.GRP_TAX_EARN_NAME, getWord("CLM0273"), 200); // 仮受国税科目名称
        tbl.addColumn(SC.GRP_CLOSE_TAX_EARN_CODE, getWord("CLM0274"), 100); // 仮受国税決算用科目コード
        tbl.addColumn(SC.GRP_CLOSE_TAX_EARN_NAME, getWord("CLM0275"), 200); // 仮受国税科目コード名
        tbl.addColumn(SC.GRP_AIT_KMK_KBN, getWord("CLM0276"), 100); // 源泉税科目区分
        tbl.addColumn(SC.GRP_AIT_KMK_CODE, getWord("CLM0277"), 100); // 源泉税科目コード
        tbl.addColumn(SC.GRP_AIT_KMK_NAME, getWord("CLM0278"), 200); // 源泉税科目名称
        tbl.addColumn(SC.GRP_AIT_HKM_CODE, getWord("CLM0279"), 100); // 源泉税補助科目コード
        tbl.addColumn(SC.GRP_AIT_HKM_NAME, getWord("CLM0280"), 200); // 源泉税補助科目名称
        tbl.addColumn(SC.GRP_AIT_UKM_CODE, getWord("CLM0281"), 100); // 源泉税内訳科目コード
        tbl.addColumn(SC.GRP_AIT_UKM_NAME, getWord("CLM0282"), 200); // 源泉税内訳科目名称
        tbl.addColumn(SC.GRP_REP_AIT_KMK_KBN, getWord("CLM0283"), 100); // 消費税科目区分
        tbl.addColumn(SC.GRP_REP_AIT_KMK_CODE, getWord("CLM0284"), 100); // 消費税科目コード
        tbl.addColumn(SC.GRP_REP_AIT_KMK_NAME, getWord("CLM0285"), 200); // 消費税科目名称
        tbl.addColumn(SC.GRP_REP_AIT_HKM_CODE, getWord("CLM0286"), 100); // 消費税科目補助科目コード
        tbl.addColumn(SC.GRP_REP_AIT_HKM_NAME, getWord("CLM0287"), 200); // 消費税科目補助科目名称
        tbl.addColumn(SC.GRP_REP_AIT_UKM_CODE, getWord("CLM0288"), 100); // 消費税科目内訳科目コード
        tbl.addColumn(SC.GRP_REP_AIT_UKM_NAME, getWord("CLM0289"), 200); // 消費税科目内訳科目名

        // The bean column is keyed by SC.bean and captioned with the literal BEAN instead of a
        // getWord lookup. Its width of 0 means it takes no visible room in the grid.
        tbl.addColumn(SC.bean, "BEAN", 0);

    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {
        // x is the running left edge for the header buttons. It starts at 30 pixels, which matches
        // the left offset of the search panel and the left inset of the table below.
        int x = 30;
        // The caption comes from a message ID rather than literal text. The same sequence of
        // message ID, shortcut, size, location and add to pnlHeader repeats for each button.
        btnNew.setLangMessageID("C00303");
        // Shortcuts run F1 through F6 in the same left-to-right order in which the buttons are
        // laid out.
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        // Every button sits at y = 10 and, apart from Excel, gets the same setSize arguments, so
        // the buttons line up in one row.
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);
        // Advancing x by the button's actual width plus 5 leaves a 5-pixel gap. For example, a
        // button of width w placed at 30 puts the next one at 30 + w + 5. Reading getWidth after
        // setSize keeps the spacing correct if a size is changed.
        x += btnNew.getWidth() + 5;

        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);
        x += btnSearch.getWidth() + 5;

        btnModify.setLangMessageID("C00481");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);
        // Of the six buttons, only btnModify is passed to the table's addSpreadSheetSelectChange.
        // The table is created in initComponents, so this call depends on that method having run.
        tbl.addSpreadSheetSelectChange(btnModify);
        x += btnModify.getWidth() + 5;

        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 110);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);
        x += btnCopy.getWidth() + 5;

        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);
        x += btnDelete.getWidth() + 5;

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        // Excel's second setSize argument is 130 instead of the 110 used by the other buttons.
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        // Excel is the last button, so x is not advanced after it. A button added after this one
        // would need the x += getWidth() + 5 step first.
        pnlHeader.add(btnExcel);

        // **************パネル(検索条件)部の配置******************
        // パネル全体
        TPanel pnlBodyTop = new TPanel();
        // With a null layout, children of this row are placed only by their own setLocation and
        // setSize calls.
        pnlBodyTop.setLayout(null);
        // Setting the minimum, preferred and maximum heights all to 85 pins this row at 85 pixels.
        // The width of 0 is stretched by the HORIZONTAL fill set below.
        pnlBodyTop.setMaximumSize(new Dimension(0, 85));
        pnlBodyTop.setMinimumSize(new Dimension(0, 85));
        pnlBodyTop.setPreferredSize(new Dimension(0, 85));
        // Fresh constraints are built each time the inherited gc field is used (here and twice
        // below). This way, settings such as weights or insets from one cell cannot carry over
        // into the next.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // The search box also uses absolute positioning, so the two reference fields inside it
        // depend on the coordinates set further down.
        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setLangMessageID("C01060");
        pnlSearchCondition.setLocation(30, 10);
        // At (30, 10) with size 350 by 75, the box's bottom edge falls at 10 + 75 = 85, exactly
        // the fixed height of its row. A taller box would extend past that row.
        pnlSearchCondition.setSize(350, 75);
        pnlBodyTop.add(pnlSearchCondition);

        // Recreating the fields here discards the objects from initComponents. From this point the
        // public fields point at the instances that are actually added to pnlSearchCondition.
        useReferEnd = new TPurposeReference();
        useReferBegin = new TPurposeReference();

        // Both fields start 20 pixels in from the box's left edge. The end field is 25 pixels
        // below the begin field (y 20 and 45), and both stay within the box's 75-pixel height.
        useReferBegin.setLocation(20, 20); // 目的科目開始
        useReferEnd.setLocation(20, 45); // 目的科目終了

        // Begin and end receive identical settings here and in the caption and code-size calls
        // below, so the two range fields are configured alike.
        useReferBegin.setCheckExist(false);
        useReferEnd.setCheckExist(false);

        // The button inside each reference field gets its caption from message ID C00533. The
        // field's code component is fixed at 50 by 20 pixels before the field is added to the
        // search box.
        useReferBegin.btn.setLangMessageID("C00533");
        TGuiUtil.setComponentSize(useReferBegin.code, new Dimension(50, 20));
        pnlSearchCondition.add(useReferBegin);

        useReferEnd.btn.setLangMessageID("C00533");
        TGuiUtil.setComponentSize(useReferEnd.code, new Dimension(50, 20));
        pnlSearchCondition.add(useReferEnd);

        // グリッド部分パネル
        TPanel pnlBodyButtom = new TPanel();
        // 配置設定
        pnlBodyButtom.setLayout(new GridBagLayout());
        // The grid row sits at gridy 1, below the search row, and has weight 1 in both directions
        // with BOTH fill. Within the body's grid it therefore takes all extra width and height,
        // while the unweighted search row keeps its 85 pixels.
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.weightx = 1d;
        gc.weighty = 1d;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        // スクロールパネル
        JScrollPane sp = new JScrollPane(tbl);
        // The scroll pane holds the table and fills its own GridBagLayout panel with full weight.
        // This lets the wide table scroll whenever its columns or rows exceed the visible area.
        gc = new GridBagConstraints();
        gc.weightx = 1d;
        gc.weighty = 1d;
        gc.fill = GridBagConstraints.BOTH;
        // Insets are top 10, left 30, bottom 10, right 30, so the table's left edge lines up with
        // the buttons and search box, which also start at x = 30.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(sp, gc);
    }

    /**
     * タブ順の設定
     */
    public void setTabIndex() {
        // Post-increment numbers the components 0 through 7. The begin and end fields come first,
        // followed by the buttons in their left-to-right header order, so the search range
        // precedes the buttons in this numbering.
        int i = 0;
        useReferBegin.setTabControlNo(i++);
        useReferEnd.setTabControlNo(i++);
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
