package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTabbedPane;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * Registration panel for loans payable. swapMap always uses key 1 for the principal loan, 2 for
 * the additional borrowing and 3 for the swap loan; tbpnlBase tabs 0 to 5 are the header and
 * detail tabs of these three in that order.
 */
public class LM0010LoanPayableRegPanel extends TMainPanel {

    /** 振替情報を含む借入明細 */
    protected Map<Integer, LoanInfo> swapMap;

    /**
     * Built during field initialisation, while tbpnlBase is still null, so no tab setter may run
     * until the tab pane exists.
     */
    protected TabCondition tabCondition = new TabCondition(this);

    /** コントロール */
    protected LM0010LoanPayableRegPanelCtrl ctrl;

    /** 伝票番号 */
    protected TTextField DenNo;

    /** 伝票日付 */
    protected TPopupCalendar DenDate;

    /** タブ */
    protected TTabbedPane tbpnlBase;

    /** 削除ボタン */
    protected TButton btnDelete;

    /** エクセルボタン */
    protected TButton btnExcel;

    /** 振替チェックボックス */
    protected TCheckBox chkRollOver;

    /** 元借入番号 */
    protected TLabelField ctrlFormerBorrowedMoneyNumber;

    /**
     * ボディパネルをクリアする
     */
    public void allocateComponents() {
        // Only the body panel is cleared; nothing is added back here.
        super.pnlBody.removeAll();

    }

    /**
     * タブの状態を初期化
     */
    protected void initTabCondition() {
        // Only the principal header tab starts enabled; the other five tabs are disabled.
        tabCondition.setPriDetailTab(TabCondition.NOT_VISIBLE);
        tabCondition.setPriHeaderTab(TabCondition.VISIBLE);
        tabCondition.setSwapBDetailTab(TabCondition.NOT_VISIBLE);
        tabCondition.setSwapBHeaderTab(TabCondition.NOT_VISIBLE);
        tabCondition.setSwapLDetailTab(TabCondition.NOT_VISIBLE);
        tabCondition.setSwapLHeaderTab(TabCondition.NOT_VISIBLE);
    }

    /**
     * 振替情報を含む明細マップを返す
     *
     * @return 振替情報を含むマップ
     */
    public Map<Integer, LoanInfo> getSwapMap() {
        return swapMap;
    }

    /**
     * 明細マップを設定
     *
     * @param swapMap 振替情報を含むマップ
     */
    public void setSwapMap(Map<Integer, LoanInfo> swapMap) {
        this.swapMap = swapMap;
    }

    /**
     * 借入情報を返す
     *
     * @return 借入情報
     */
    public LoanInfo getPrincipalInfo() {
        // Returns null if the map holds no entry for this key; clearSwapMap puts an empty LoanInfo
        // under keys 1, 2 and 3.
        return swapMap.get(1);
    }

    /**
     * 追加借入情報を返す
     *
     * @return 追加借入情報
     */
    public LoanInfo getSwapBrowInfo() {
        return swapMap.get(2);
    }

    /**
     * スワップ情報を返す
     *
     * @return 借換情報
     */
    public LoanInfo getSwapLaonInfo() {
        return swapMap.get(3);
    }

    /**
     * 借入情報を設定
     *
     * @param principal 借入情報
     */
    public void setPrincipalInfo(LoanInfo principal) {
        // The entry already in the map is filled through setLoanInfo rather than replaced, so
        // clearSwapMap must have run first, otherwise a null map or entry throws
        // NullPointerException.
        swapMap.get(1).setLoanInfo(principal);
    }

    /**
     * 追加借入情報を設定
     *
     * @param swapBrow 追加借入情報
     */
    public void setSwapBrowInfo(LoanInfo swapBrow) {
        swapMap.get(2).setLoanInfo(swapBrow);

    }

    /**
     * スワップ情報を設定
     *
     * @param swapLoan 借入情報
     */
    public void setSwapLoanInfo(LoanInfo swapLoan) {
        swapMap.get(3).setLoanInfo(swapLoan);
    }

    /**
     * 借入ヘッダー情報を設定
     *
     * @param hdr 借入ヘッダー情報
     */
    public void setPrincipalHeaderInfo(LM_LOAN_HDR hdr) {

        swapMap.get(1).setBaseLoan(hdr);
    }

    /**
     * 追加借入ヘッダー情報を設定
     *
     * @param hdr 追加借入ヘッダー情報
     */
    public void setSwapBrowHeaderInfo(LM_LOAN_HDR hdr) {

        swapMap.get(2).setBaseLoan(hdr);
    }

    /**
     * スワップ借入ヘッダー情報を設定
     *
     * @param hdr 借換ヘッダー情報
     */
    public void setSwapLoanHeaderInfo(LM_LOAN_HDR hdr) {

        swapMap.get(3).setBaseLoan(hdr);
    }

    /**
     * コピー用データのセット
     *
     * @param swapMapCopy 明細マップ
     */
    public void setCopyData(Map<Integer, LoanInfo> swapMapCopy) {

        // 各パネルをクリアする
        ctrl.clearFieldForDialog();

        // モードをセットする
        ctrl.setWriteMode(true);

        // 借入
        if (swapMapCopy.containsKey(1)) {

            LoanInfo info = swapMapCopy.get(1);

            swapMap.get(1).setLoanInfo(info);

            // 追加借入
        } else if (swapMapCopy.containsKey(2)) {

            LoanInfo info = swapMapCopy.get(2);

            swapMap.get(2).setLoanInfo(info);

        } else if (swapMapCopy.containsKey(3)) {

            LoanInfo info = swapMapCopy.get(3);
            swapMap.get(3).setLoanInfo(info);

        }

        // Runs whichever key was copied.
        ctrl.setPrincipalHeader();

        // 振替
        ctrl.setRollOver(0);

        // 各項目の編集権限をセットする
        chkRollOver.setEnabled(true);

        // 振替処理かどうか
        ctrl.setSwapUseMode(false);

        // 元借入番号（編集不可）
        ctrlFormerBorrowedMoneyNumber.setEditable(false);
        ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);

        // 削除ボタン
        btnDelete.setEnabled(false);

        btnExcel.setEnabled(false);

        // 伝票番号
        DenNo.setValue("");

        // 伝票日付
        DenDate.setValue(null);

    }

    /**
     * 更新用データのセット
     *
     * @param swapParam 明細マップ
     */
    public void setUpdateData(Map swapParam) {
        // 表示項目のクリア
        ctrl.clearFieldForDialog();

        // Key 1 must be present: the else branches below and getPrincipalInfo() read the principal
        // entry, so data lacking key 1 together with key 2 or 3 throws NullPointerException. Keys
        // are boxed Integer values, as swapParam is a raw Map.
        if (swapParam.containsKey(1)) {

            // 借入明細をセット
            setPrincipalInfo((LoanInfo) swapParam.get(1));

            // ヘッダー情報をセット
            ctrl.setPrincipalHeader();

            // 借入明細テーブルをセット
            ctrl.setTableDs(swapMap.get(1).getPaticulars(), 1);

            tabCondition.setPriHeaderTab(TabCondition.UPDATED);
            tabCondition.setPriDetailTab(TabCondition.UPDATED);
        }

        if (swapParam.containsKey(2)) {

            // 追加借入明細をセット
            setSwapBrowInfo((LoanInfo) swapParam.get(2));

            // ヘッダー情報をセット
            ctrl.setSwapBHeader();

            // テーブルをセット
            ctrl.setTableDs(swapMap.get(2).getPaticulars(), 3);

            tabCondition.setSwapBHeaderTab(TabCondition.UPDATED);
            tabCondition.setSwapBDetailTab(TabCondition.UPDATED);
        } else {

            // With no additional borrowing data, its header tab is enabled only when the
            // principal's LMH_SWAP_KBN is 1; its detail tab keeps whatever state it already had.
            LM_LOAN_HDR hdr = ((LoanInfo) swapParam.get(1)).getBaseLoan();

            // スワップある場合、タブを有効にする
            if (hdr.getLMH_SWAP_KBN() == 1) {
                tabCondition.setSwapBHeaderTab(TabCondition.VISIBLE);
            }
        }

        if (swapParam.containsKey(3)) {

            // 借換明細をセット
            setSwapLoanInfo((LoanInfo) swapParam.get(3));
            // 借換ヘッダーをセット
            ctrl.setSwapLHeader();
            // 借換明細テーブルをセット
            ctrl.setTableDs(swapMap.get(3).getPaticulars(), 5);

            tabCondition.setSwapLDetailTab(TabCondition.UPDATED);
            tabCondition.setSwapLHeaderTab(TabCondition.UPDATED);
        } else {

            LM_LOAN_HDR hdr = ((LoanInfo) swapParam.get(1)).getBaseLoan();

            if (hdr.getLMH_SWAP_KBN() == 1) {
                tabCondition.setSwapLHeaderTab(TabCondition.VISIBLE);
            }
        }
        // コントロールを制御する
        btnDelete.setEnabled(true);
        btnExcel.setEnabled(true);
        ctrl.setWriteMode(false);
        // In update mode the roll-over box is locked, and swap use mode is switched on only when
        // the principal's LMH_SWAP_KBN is 1.
        chkRollOver.setEnabled(false);

        // 振替処理かどうか
        if (getPrincipalInfo().getBaseLoan().getLMH_SWAP_KBN() == 1) {
            ctrl.setSwapUseMode(true);
        }

        // A missing slot receives the principal header, so the additional borrowing header panel
        // is filled from the principal.
        if (!swapParam.containsKey(2)) {
            getSwapMap().get(2)
                .setBaseLoan(getPrincipalInfo().getBaseLoan());

            ctrl.setSwapBHeader();
        }

        if (!swapParam.containsKey(3)) {

            getSwapMap().get(3)
                .setBaseLoan(getPrincipalInfo().getBaseLoan());

            ctrl.setSwapLHeader();
        }
    }

    /**
     * 明細マップを初期化
     */
    public void clearSwapMap() {
        // Replaces the whole map with three empty entries, so any reference taken earlier through
        // getSwapMap no longer reaches the panel's data.
        swapMap = new HashMap<Integer, LoanInfo>();
        swapMap.put(1, new LoanInfo());
        swapMap.put(2, new LoanInfo());
        swapMap.put(3, new LoanInfo());

    }

    /**
     * タブ状態を返す
     *
     * @return tabCondition
     */
    public TabCondition getTabCondition() {
        return tabCondition;
    }

    /**
     *
     * タブの状態クラス
     *
     */
    public class TabCondition {

        /** 非表示 */
        public static final int NOT_VISIBLE = 1;

        /*** 表示 */
        public static final int VISIBLE = 2;

        /*** 更新*/
        public static final int UPDATED = 3;

        /** H00(ヘッダー1) */
        protected int priHeaderTab;

        /** D00(明細1) */
        protected int priDetailTab;

        /** H00(ヘッダー2) */
        protected int swapBHeaderTab;

        /** D00(明細2) */
        protected int swapBDetailTab;

        /** H00(ヘッダー3) */
        protected int swapLHeaderTab;

        /** D00(明細3) */
        protected int swapLDetailTab;

        /** パネル */
        protected LM0010LoanPayableRegPanel panelctrl;

        public TabCondition(LM0010LoanPayableRegPanel panel1) {
            this.panelctrl = panel1;
        }

        /**
         * @return D00(明細1)
         */
        public int getPriDetailTab() {
            return priDetailTab;
        }

        /**
         * @param priDetailTab D00(明細1)を設定する
         */
        public void setPriDetailTab(int priDetailTab) {

            // Tab index 1 is the principal detail tab.
            if (priDetailTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(1, false);
            } else if (priDetailTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(1, true);
            } else if (priDetailTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(1, true);
            }

            this.priDetailTab = priDetailTab;
        }

        /**
         * @return H00(ヘッダー1)
         */
        public int getPriHeaderTab() {
            return priHeaderTab;
        }

        /**
         * @param priHeaderTab H00(ヘッダー1)を設定する
         */
        public void setPriHeaderTab(int priHeaderTab) {
            // Tab index 0 is the principal header tab.
            if (priHeaderTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(0, false);
            } else if (priHeaderTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(0, true);
            } else if (priHeaderTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(0, true);
            }

            this.priHeaderTab = priHeaderTab;
        }

        /**
         * @return swapBDetailTab
         */
        public int getSwapBDetailTab() {
            return swapBDetailTab;
        }

        /**
         * @param swapBDetailTab swapBDetailTabに設定
         */
        public void setSwapBDetailTab(int swapBDetailTab) {
            // Tab index 3 is the additional borrowing detail tab.
            if (swapBDetailTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(3, false);
            } else if (swapBDetailTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(3, true);
            } else if (swapBDetailTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(3, true);
            }

            this.swapBDetailTab = swapBDetailTab;
        }

        /**
         * @return swapBHeaderTab
         */
        public int getSwapBHeaderTab() {
            return swapBHeaderTab;
        }

        /**
         * @param swapBHeaderTab swapBHeaderTab to set
         */
        public void setSwapBHeaderTab(int swapBHeaderTab) {

            // Tab index 2 is the additional borrowing header tab.
            if (swapBHeaderTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(2, false);
            } else if (swapBHeaderTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(2, true);
            } else if (swapBHeaderTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(2, true);
            }

            this.swapBHeaderTab = swapBHeaderTab;
        }

        /**
         * @return swapLDetailTab
         */
        public int getSwapLDetailTab() {
            return swapLDetailTab;
        }

        /**
         * @param swapLDetailTab swapLDetailTab to set
         */
        public void setSwapLDetailTab(int swapLDetailTab) {

            // Tab index 5 is the swap loan detail tab.
            if (swapLDetailTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(5, false);
            } else if (swapLDetailTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(5, true);
            } else if (swapLDetailTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(5, true);
            }

            this.swapLDetailTab = swapLDetailTab;
        }

        /**
         * @return swapLHeaderTab
         */
        public int getSwapLHeaderTab() {
            return swapLHeaderTab;
        }

        /**
         * @param swapLHeaderTab swapLHeaderTab to set
         */
        public void setSwapLHeaderTab(int swapLHeaderTab) {
            // Tab index 4 is the swap loan header tab.
            if (swapLHeaderTab == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(4, false);
            } else if (swapLHeaderTab == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(4, true);
            } else if (swapLHeaderTab == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(4, true);
            }

            this.swapLHeaderTab = swapLHeaderTab;
        }

    }

    /**
     *
     * 通貨コンポーネント
     */
    public class CurrencyExchangeField extends TCurrencyExchangeField {

        /**
         * 直物レートフィールド。
         */
        protected TLabelNumericField exchangeRate;

        /** レート部分 */
        protected TPanel upperPanel;

        /** 外貨部分 */
        protected TPanel downPanel;

        /**
         * コンストラクター
         */
        public CurrencyExchangeField(TPopupCalendar rateBaseDate, int type) {
            super(rateBaseDate, type);

            // Runs after the superclass constructor, so the getters already return the parent's
            // components for rearranging.
            changeComponentsArrangement();
        }

        /**
         * 直物レートフィールド。
         *
         * @return this.exchangeRate
         */
        public TLabelNumericField getRateField() {
            return exchangeRate;
        }

        /**
         * コンポーネントレイアウトを変更する。
         */
        protected void changeComponentsArrangement() {

            upperPanel = new TPanel();
            downPanel = new TPanel();

            TGuiUtil.setComponentSize(upperPanel, new Dimension(440, 25));
            TGuiUtil.setComponentSize(downPanel, new Dimension(440, 25));

            setLayout(new GridBagLayout());

            // 50 high holds the two 25-high rows, each 440 wide.
            TGuiUtil.setComponentSize(this, new Dimension(440, 50));

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            getCurrencyField().setFieldSize(36);
            getCurrencyField().setButtonSize(50);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getCurrencyField(), gridBagConstraints);

            // レート部分
            getNumRate().setFieldSize(80);
            getNumRate().setLabelSize(40);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getNumRate(), gridBagConstraints);

            getNumInputAmount().setFieldSize(120);
            getNumInputAmount().setLabelSize(55);
            getNumInputAmount().setLangMessageID("C02696");

            // 外貨入力
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The negative left inset pulls the input amount 22 pixels to the left inside the
            // lower row.
            gridBagConstraints.insets = new Insets(0, -22, 0, 0);
            downPanel.add(getNumInputAmount(), gridBagConstraints);

            // ラベルの設定
            getNumBaseCurrencyAmount().setFieldSize(120);
            getNumBaseCurrencyAmount().setLabelSize(70);
            getNumBaseCurrencyAmount().setLangMessageID("C02887");

            // 基軸通貨金額
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            downPanel.add(getNumBaseCurrencyAmount(), gridBagConstraints);

            exchangeRate = new TLabelNumericField();
            exchangeRate.setFieldSize(100);
            exchangeRate.setMaxLength(16);
            exchangeRate.setLabelSize(53);
            exchangeRate.setNumericFormat("########.######");

            // Called after the setMaxLength(16) above, so 14 is the limit that holds.
            exchangeRate.setMaxLength(14);
            exchangeRate.setPositiveOnly(true);
            exchangeRate.setLangMessageID("C00089");

            // The spot rate starts at zero rather than empty.
            exchangeRate.setValue("0");

            exchangeRate.setTabControlNo(19);

            gridBagConstraints = new GridBagConstraints();
            // The spot rate is the third column of the upper row, after the currency at 0 and the
            // rate at 1.
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            upperPanel.add(exchangeRate, gridBagConstraints);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            // The upper panel goes in row 0 and the lower panel in row 1 of this component's grid.
            this.add(upperPanel, gridBagConstraints);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            this.add(downPanel, gridBagConstraints);
        }

    }

}
