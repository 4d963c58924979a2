/*
 * Builds a fixed-size panel holding one table whose columns follow the order of the SC enum. The
 * constructor creates the controller through the overridable createController before building the
 * table, and almost every public method forwards to that controller. The controller fills and
 * reads the table and the row data, so this class mainly owns the layout and the column setup.
 * Because SC ordinals serve as column indexes, the label array, the width array and SC must keep
 * the same order and length (twelve entries). The synchronized callback list is exposed through
 * getCallControl.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;

/**
 * 固定資産管理 耐用年数の設定コンポーネント
 */
public class TFaEstimatedLifeUnit extends TPanel {

    /** コントローラー */
    protected TFaEstimatedLifeUnitCtrl ctrl;

    /** コールバックインターフェースを管理するリスト */
    protected List<CallBackListener> callCtrlList = Collections.synchronizedList(new LinkedList<CallBackListener>());

    /** スプレッドシート */
    public TTable ss;

    /** タブ内の表示順 */
    protected int tabIndex;

    /** スプレットシート Column */
    public enum SC {
        /** 区分 */
        bookNo,
        /** 内容 */
        bookName,
        /** 取得価額 */
        mainCost,
        /** 圧縮(加重)方法 */
        assyukuMethod,
        /** 圧縮(加重)基準額 */
        assyukuCost,
        /** 計上取得価額 */
        keijouSyutokuCost,
        /** 耐用年数 */
        estimatedLife,
        /** 償却率 */
        deprRate,
        /** 償却方法 */
        deprMethod,
        /** 残存価額 */
        residualValue,
        /** 償却方法(内部IDを格納) */
        deprMethodInt,
        /** 資産種類(内部IDを格納) */
        assetType

    }

    /**
     * コンストラクター
     */
    public TFaEstimatedLifeUnit() {
        // The controller must exist before initComponents runs. createController is called from
        // the constructor, so a subclass override runs before that subclass's own field
        // initializers.
        ctrl = createController();
        initComponents();
    }

    /**
     * コントロールクラスの生成
     * 
     * @return TFaEstimatedLifeUnitCtrl
     */
    protected TFaEstimatedLifeUnitCtrl createController() {
        // Subclasses can override this to supply a different controller. It runs during
        // construction, so it must not depend on subclass fields.
        return new TFaEstimatedLifeUnitCtrl(this);
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        setLayout(new GridBagLayout());

        setLangMessageID("C00350");

        // Preferred, maximum and minimum sizes are all 700x100, which pins the panel to that size
        // in layouts that respect these limits.
        setPreferredSize(new Dimension(700, 100));
        setMaximumSize(new Dimension(700, 100));
        setMinimumSize(new Dimension(700, 100));

        // The table is the only child. It sits in grid cell (0,0), and weight 1.0 in both
        // directions lets it take all of the panel's space.
        ss = new TTable();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.weightx = 1.0D;
        add(ss, gridBagConstraints);

        initSpreadSheet();
    }

    /**
     * スプレッドシート表示.
     */
    protected void initSpreadSheet() {

        ss.setSelectionPolicy(0);

        // One label ID per SC constant, in ordinal order. The last two entries are empty because
        // those columns hold the internal IDs for depreciation method and asset type.
        String[] columnLabelMessageIDs = {//
        "C04017", //->>"区分",
                "C00753", //->>"内容",
                "C10779", //->>"取得価額",
                "C10770", //->>"圧縮(加重)方法",
                "C10741", //->>"圧縮(加重)基準額",
                "C10772", //->>"計上取得価額",
                "C00350", //->>"耐用年数",
                "C01166", //->>"償却率",
                "C01165", //->>"償却方法",
                "C00198", //->>"残存価額",
                "",
                "", };

        // Each width lines up by position with the label above and with SC. The two -1 entries
        // belong to the internal-ID columns.
        int[] columnWidths = { //
        5, // "区分"
                6, // "内容"
                8, // "取得価額"
                10, // "圧縮(加重)方法"
                8, // "圧縮(加重)基準額"
                8, // "計上取得価額"
                5, // "耐用年数"
                8, // "償却率"
                18, // "償却方法"
                10, // "残存価額"
                -1, // "内部ID 償却方法"
                -1, // "内部ID 資産種類"
        };
        ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        ss.setCharWidth(-1, 2);

        // 列タイトル中央寄せ
        CellStyleModel labelStyle = ss.getDefaultLabelStyle();
        labelStyle.setVerticalAlignment(SwingConstants.CENTER);

        CellStyleModel stDefault = ss.getDefaultCellStyle();
        // Builds a second style from the default one and sets it to right alignment. Columns given
        // this style are right aligned, and the rest keep the default.
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        // 右寄せ
        ss.setCellStyle(-997, SC.bookNo.ordinal(), stRight);
        ss.setCellStyle(-997, SC.mainCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.keijouSyutokuCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.estimatedLife.ordinal(), stRight);
        ss.setCellStyle(-997, SC.assyukuCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.deprRate.ordinal(), stRight);
        ss.setCellStyle(-997, SC.residualValue.ordinal(), stRight);

        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        // データ初期化
        JCVectorDataSource ds = new JCVectorDataSource();
        // The data source starts with zero rows. Its column count comes from SC (12), so adding an
        // enum constant also adds a column here, but the label and width arrays must be extended
        // to match.
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(0);
        ss.setDataSource(ds);
    }

    /**
     * 一覧表示/編集設定<br>
     * 
     * @param assetKind FaAssetKindMst
     */
    public void setAssetKindBook(FaAssetKindMst assetKind) {
        // Same as the two-argument version with isEdit false, so the list is shown without edit
        // mode.
        ctrl.setAssetKindBookList(assetKind, false);
    }

    /**
     * 一覧表示/編集設定<br>
     * 
     * @param assetKind FaAssetKindMst
     * @param isEdit 編集モード true:編集
     */
    public void setAssetKindBook(FaAssetKindMst assetKind, boolean isEdit) {
        ctrl.setAssetKindBookList(assetKind, isEdit);
    }

    /**
     * 区分の情報のリストを取得
     * 
     * @return List&lt;FaAssetKindBookMst&gt;
     */
    public List<FaAssetKindBookMst> getAssetKindBookList() {

        return ctrl.getAssetKindBookList();
    }

    /**
     * タブ内での配置順を指定.<br>
     * 
     * @param index int
     */
    public void setTabControlNo(int index) {
        // Only stored here and returned by getTabControlNo. This class uses it for nothing else.
        tabIndex = index;
    }

    /**
     * タブ内での配置順を取得.<br>
     * 
     * @return int tabIndex
     */
    public int getTabControlNo() {
        return tabIndex;
    }

    /**
     * @return List&lt;TFaEstimatedLifeUnitScData&gt;
     */
    public List<TFaEstimatedLifeUnitScData> getData() {
        return ctrl.getData();
    }

    /**
     * 指定区分のデータ取得<br>
     * 
     * @param bookNo int 区分
     * @return TFaEstimatedLifeUnitScData
     */
    public TFaEstimatedLifeUnitScData getData(int bookNo) {

        // Each call fetches the list again from the controller, so the search always sees the
        // controller's current rows.
        List<TFaEstimatedLifeUnitScData> dtos = getData();
        for (TFaEstimatedLifeUnitScData bean : dtos) {
            // A linear scan that returns the first row whose bookNo matches. If several rows share
            // a number, the later ones are never returned.
            if (bean.getBookNo() != bookNo) {
                continue;
            }

            return bean;
        }

        // Returns null when no row has the given book number, including when the list is empty.
        return null;
    }

    /**
     * 一覧表示設定<br>
     * 
     * @param fa Fa
     */
    public void setData(Fa fa) {
        // Read-only display, the same as setData(fa, false).
        ctrl.setData(fa, false);
    }

    /**
     * 一覧表示/編集設定<br>
     * 
     * @param fa Fa
     * @param isEdit 編集モード true:編集
     */
    public void setData(Fa fa, boolean isEdit) {
        ctrl.setData(fa, isEdit);
    }

    /**
     * @return Ctrl
     */
    public TFaEstimatedLifeUnitCtrl getController() {
        return ctrl;
    }

    /**
     * @param ctrl Ctrl
     */
    public void setController(TFaEstimatedLifeUnitCtrl ctrl) {
        // Every forwarding method after this uses the new controller. The table built in
        // initComponents stays as it is.
        this.ctrl = ctrl;
    }

    /**
     * 耐用年数を設定<br>
     * 
     * @param estimatedLife 耐用年数
     */
    public void setEstimatedLife(BigDecimal estimatedLife) {
        ctrl.setEstimatedLife(estimatedLife);
    }

    /**
     * 耐用年数が入力されたかをチェックする<br>
     * 
     * @return 0，耐用年数の合計＝0：どの区分にも入力なし<br>
     *         1，耐用年数の合計＞0：どれかの区分に入力あり<br>
     *         2，１つの区分にしか入力がない場合のみ，主取得価額が０の場合のみ，耐用年数は入力必須項目
     */
    public int isEstimatedLifeInputed() {
        return ctrl.isEstimatedLifeInputed();
    }

    /**
     * 圧縮(加重)基準額を設定<br>
     * 
     * @param assyukuCost 圧縮(加重)基準額
     */
    public void setAssyukuCost(BigDecimal assyukuCost) {
        ctrl.setAssyukuCost(assyukuCost);
    }

    /**
     * 取得価額を設定<br>
     * 
     * @param mainCost 取得価額
     */
    public void setMainCost(BigDecimal mainCost) {
        ctrl.setMainCost(mainCost);
    }

    /**
     * コントロールクラスのコールバックインターフェース追加
     * 
     * @param callCtrl コントロール
     */
    public void addCallControl(CallBackListener callCtrl) {
        // The list is synchronized, so adds from several threads do not corrupt it. Callers
        // iterating the list from getCallControl still need to synchronize on it themselves.
        callCtrlList.add(callCtrl);
    }

    /**
     * コントロールクラスのコールバックインターフェース取得
     * 
     * @return コントロール
     */
    public List<CallBackListener> getCallControl() {
        return callCtrlList;
    }
}
