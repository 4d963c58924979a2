/*
 * Drives a fixed-asset screen that records, re-estimates, modifies and cancels
 * retirement-obligation trades for one book chosen in cmboBook. A search builds a FaSearchConditon
 * from the panel, fetches assets through FaManager requests and loads them into the table. The
 * add, re-estimate and edit buttons reload the selected asset, check its depreciation method and
 * trade state, and then call openDialog, which sets the shared fields trade, mode, fa and preFa
 * that every later dialog step reads. Input verifiers recompute the discounted value, increments
 * and totals. Execute validates the input, checks the balance, appends a new trade through
 * getParamater, sends it, closes the dialog and searches again.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.ui.FA0091RetirementObligationPanel.SC;

/**
 * 除却債務計上 CTRL
 */
public class FA0091RetirementObligationPanelCtrl extends FACtrl {

    /** 画面パネル */
    protected FA0091RetirementObligationPanel panel;

    /** 編集ダイアログ */
    protected FA0091RetirementObligationDialog dialog;

    /**
     * 実行時画面変数
     */
    public static enum Mode {
        /** モード */
        NEW, MODIFY
    }

    /**
     * 画面から渡された取引区分
     */
    public static enum Trade {
        /** 取引区分 */
        ADD, REESTIMATE
    }

    /** 固定資産データ */
    protected Fa fa = null;

    /** 固定資産データ（修正前） */
    protected Fa preFa = null;

    /** 計算用 基準通貨小数点桁数 */
    protected CUR_MST keyCurrency = null;

    /** 取引区分 */
    protected Trade trade;

    /** モード */
    protected Mode mode;

    /**
     * コンストラクタ
     */
    public FA0091RetirementObligationPanelCtrl() {

        // The panel is created first because initializeMainPanel writes to its table and buttons.
        // If any step throws, the catch block disables the main buttons and reports the error on
        // the panel.
        try {
            // 画面の作成
            panel = createPanel();

            // パネル初期化
            initializeMainPanel();

            // 基軸通貨の設定
            setKeyCurrency();

        } catch (Exception ex) {
            // Keeps the add, edit and re-estimate buttons off after a failed setup, so no asset
            // action can start.
            setMainButtonEnabled(false);
            errorHandler(panel, ex);
        }

    }

    /**
     * パネルの作成
     * 
     * @return 画面パネル
     */
    protected FA0091RetirementObligationPanel createPanel() {
        // A protected factory method, so a subclass can supply its own panel without changing the
        // constructor.
        return new FA0091RetirementObligationPanel(this);
    }

    /**
     * パネル初期化
     */
    public void initializeMainPanel() {

        // Returns the screen to its empty state: buttons disabled and an empty table source. It is
        // used at construction and by changeBookNo when the book changes under loaded rows.
        try {

            // ボタンの状態の変更
            setMainButtonEnabled(false);

            // 明細一覧の状態の更新
            setDataList(new Vector());

        } catch (Exception ex) {
            errorHandler(panel, ex);

        }

    }

    /**
     * 基軸通貨小数点桁数取得
     */
    public void setKeyCurrency() {
        // Builds a CUR_MST holding only the key currency code and its number of decimal places
        // from the company configuration. calculateDiscountValue reads DEC_KETA from it when
        // rounding, so this must run before any discount calculation.
        keyCurrency = new CUR_MST();
        keyCurrency.setCUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
        keyCurrency.setDEC_KETA(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
    }

    /**
     * 検索ボタン押下時の処理
     */
    public void btnSearch_Click() {

        // The buttons are disabled and the table is emptied before the query. An empty or failed
        // search therefore leaves no stale rows and no enabled actions; the buttons are enabled
        // again only after rows are loaded.
        try {
            // 入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // ボタンの非活性化
            setMainButtonEnabled(false);

            // 明細一覧の初期化
            setDataList(new Vector<Vector>());

            // 検索条件を作成
            FaSearchConditon condition = getSearchCondition();

            // 検索
            List<Fa> list = getFa(condition);

            // 検索結果が0件の場合
            if (list == null || list.size() == 0) {
                // A null or empty result shows a warning and returns early, so the buttons stay
                // disabled.
                super.showMessage(panel, "W00100");
                return;
            }

            // 明細一覧に取得したデータを設定
            setDataList(getConvertedToVectorData(list));

            // 明細一覧の先頭行にカーソル設定
            panel.ss.setRowSelection(0, 0);
            // getSelectedFa reads panel.ss.getCurrentRow(), so making row 0 current lets the
            // action buttons work on the first asset straight after a search.
            panel.ss.setCurrentCell(0, 0);

            // ボタンの活性化
            setMainButtonEnabled(true);

        } catch (Exception ex) {
            // Any failure here skips the enable step, so the buttons stay off.
            errorHandler(panel, ex);
        }

    }

    /**
     * 債務追加ボタン押下時の処理
     */
    public void btnAdd_Click() {

        // Adding is allowed only when the asset's depreciation method is not one of the excluded
        // codes and no obligation cost is recorded yet on the selected book.
        try {

            // The asset is re-read from the server for the selected row and stored in the shared
            // field fa. openDialog, initializeEditPanel and getParamater all work on this object.
            fa = getSelectedFa();

            // The depreciation method comes from the current trade of the book selected in
            // cmboBook, not from every book of the asset.
            int deprMethod = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().getDEPR_METHOD();

            // 対象外の償却方法の場合は処理を実行させない
            if (4 == deprMethod
                    || (5 == deprMethod)
                    || (15 == deprMethod)
                    || (13 == deprMethod)
                    || (16 == deprMethod)) {

                // The message names the asset as number-subnumber and gives the localized name of
                // the rejected method.
                showMessage(panel, "I00883", fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(),
                    getWord(DeprMethod.getDeprMethodName(deprMethod)));
                return;

            }

            // 除却債務が計上済の場合
            if (fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentJokyoCost().compareTo(BigDecimal.ZERO) != 0) {
                // A non-zero current JokyoCost on the selected book means an obligation is already
                // recorded, so adding is refused.
                showMessage(panel, "I00176", "C10815");
                return;
            }

            // 修正ダイアログを開く
            openDialog(Trade.ADD, Mode.NEW);

        } catch (Exception ex) {
            // Errors from the lookup or from building the dialog are reported on the main panel.
            errorHandler(panel, ex);
        }

    }

    /**
     * 債務再評価ボタン押下時の処理
     */
    public void btnReEstimate_Click() {

        // Re-estimating has the opposite precondition to adding: an obligation cost must already
        // be recorded on the selected book. The cost is checked here before the method.
        try {
            fa = getSelectedFa();

            // A zero current JokyoCost means there is nothing to re-estimate, so the dialog is not
            // opened.
            if (fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentJokyoCost().compareTo(BigDecimal.ZERO) == 0) {
                showMessage(panel, "I00177", "C10815");
                return;
            }

            // Uses the same set of excluded depreciation-method codes as the add and edit
            // handlers.
            int deprMethod = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().getDEPR_METHOD();

            // 対象外の償却方法の場合は処理を実行させない
            if (4 == deprMethod
                    || (5 == deprMethod)
                    || (15 == deprMethod)
                    || (13 == deprMethod)
                    || (16 == deprMethod)) {

                // Same message layout as the add check, with a message key specific to
                // re-estimation.
                showMessage(panel, "I00884", fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(),
                    getWord(DeprMethod.getDeprMethodName(deprMethod)));
                return;

            }

            // 修正ダイアログを開く
            openDialog(Trade.REESTIMATE, Mode.NEW);

        } catch (Exception ex) {
            // Reports failures on the main panel.
            errorHandler(panel, ex);
        }

    }

    /**
     * 債務修正ボタン押下時の処理
     */
    public void btnEdit_Click() {

        // Editing works only on the latest trade of the selected book, only when that trade has
        // code 13 or 14 (the codes getParamater writes for add and re-estimate), and only when no
        // book has a later trade.
        try {
            fa = getSelectedFa();

            // currentTrade is the latest trade across all books of the asset; currentBookTrade is
            // the latest trade of the selected book only. The two are compared below.
            FaTradeDtl currentTrade = fa.getCurrentTradeFromAll();
            FaTradeDtl currentBookTrade = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade();

            // 債務計上or債務再評価以外の履歴の場合
            if (13 != currentBookTrade.getTRANSACT_KBN()
                    && 14 != currentBookTrade.getTRANSACT_KBN()) {
                // Any other latest trade code on the book, such as depreciation or another
                // transaction, cannot be edited here.
                showMessage(panel, "I00178");
                return;
            }

            // 最新データの日付が一覧の操作対象より最新ではない場合
            Date transactDate = currentBookTrade.getTRANSACT_DATE();
            // If the selected book's latest trade is dated earlier than the asset's overall latest
            // trade, another book holds a later transaction. The message names that book, its date
            // and its trade type.
            if (transactDate.compareTo(currentTrade.getTRANSACT_DATE()) < 0) {
                showMessage(panel, "I00212", panel.cmboBook.getSelectedBookName(currentTrade.getBOOK_NO()),
                    DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()),
                    getWord(FaConst.getTradeName(currentTrade.getTRANSACT_KBN())));
                return;
            }

            // The method check comes after the trade checks here, unlike in the add and
            // re-estimate handlers.
            int deprMethod = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().getDEPR_METHOD();

            // 対象外の償却方法の場合は処理を実行させない
            if (4 == deprMethod
                    || (5 == deprMethod)
                    || (15 == deprMethod)
                    || (13 == deprMethod)
                    || (16 == deprMethod)) {

                // Same layout as the other method-check messages, with an edit-specific key.
                showMessage(panel, "I00885", fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(),
                    getWord(DeprMethod.getDeprMethodName(deprMethod)));
                return;

            }

            // 修正ダイアログを開く
            if (13 == currentBookTrade.getTRANSACT_KBN()) {

                // The trade type of the dialog follows the latest trade code: 13 opens a modify
                // dialog for an addition and 14 one for a re-estimate. The check above ensures
                // that one of these two branches runs.
                openDialog(Trade.ADD, Mode.MODIFY);

            } else if (14 == currentBookTrade.getTRANSACT_KBN()) {

                openDialog(Trade.REESTIMATE, Mode.MODIFY);

            }

        } catch (Exception ex) {
            // Reports failures on the main panel.
            errorHandler(panel, ex);
        }

    }

    /**
     * 修正ダイアログを開く
     * 
     * @param trad
     * @param mod
     * @throws Exception
     */
    protected void openDialog(Trade trad, Mode mod) throws Exception {
        // trade and mode are set first because initializeEditPanel, the input verifiers, isBalance
        // and getParamater all branch on them.
        trade = trad;
        mode = mod;

        if (Mode.MODIFY == mode) {
            // In modify mode the state of the asset before the edited trade is loaded into preFa.
            // dtDoDate_Verify and the re-estimate branch of initializeEditPanel take their
            // balances and base estimate from it.
            preFa = getSelectedBeforeFa();
        }

        // 除却債務を使用する帳簿かチェック
        if (isExistNonJokyoBook(fa) == false) {
            // isExistNonJokyoBook returns false, after showing its own message, when the selected
            // book does not use retirement obligations. In that case no dialog is built.
            return;
        }

        // 編集ダイアログの作成
        dialog = createDialog();

        // 編集ダイアログの初期化
        initializeEditPanel();

        // ダイアログを中央表示
        dialog.setLocationRelativeTo(null);
        // A new dialog is created for every opening, so no field values carry over from an earlier
        // edit.
        dialog.setVisible(true);
    }

    /**
     * @return 編集ダイアログ
     */
    protected FA0091RetirementObligationDialog createDialog() {
        // The panel's parent frame becomes the owner and this controller is passed in, so the
        // dialog's buttons can reach the handlers below.
        return new FA0091RetirementObligationDialog(panel.getParentFrame(), true, this);
    }

    /**
     * 編集ダイアログの初期化
     */
    protected void initializeEditPanel() {

        // タイトル
        if (mode == Mode.NEW) {
            // The cancel button is disabled for new trades, so a cancel request is made only when
            // an existing trade is being modified.
            dialog.setTitle(getWord("C01698"));
            dialog.btnCancel.setEnabled(false);

        } else if (mode == Mode.MODIFY) {
            dialog.setTitle(getWord("C01742"));

        }

        // 除却時損益区分表示・非表示
        if (trade == Trade.ADD) {
            // The choice of whether to record a loss is offered only for additions and defaults to
            // no loss; re-estimates hide the panel. This matches isBalance, which adds spLoss only
            // in ADD mode.
            dialog.rdoNonSpLoss.setSelected(true);
        } else {
            dialog.pnlJokyoKbn.setVisible(false);
        }

        // The depreciation start date field is shown or hidden by configuration. It is filled in
        // either case, and dtDoDate_Verify always compares against it.
        dialog.dtDeprDate.setVisible(faConfig.isDeprDate());

        // 選択したBookについて
        FaTradeDtl currentTrade = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade();

        // 資産番号
        dialog.assetNoField.setEditable(false);
        // The asset identity fields are read-only and come from the asset base record of fa.
        dialog.assetNoField.setAssetNo(fa.getBase().getASSET_NO());
        dialog.assetNoField.setAssetSubNo(fa.getBase().getASSET_SUB_NO());

        // 資産種類
        dialog.ctrlAssetKind.setEditable(false);
        // After the code is set, refleshEntity is called so the control refreshes from the new
        // code.
        dialog.ctrlAssetKind.setCode(currentTrade.getASSETKIND_CODE());
        dialog.ctrlAssetKind.refleshEntity();

        // 資産名称
        dialog.ctrlAssetName.setEditable(false);
        dialog.ctrlAssetName.setValue(fa.getBase().getASSET_NAME());

        // 取得日付
        dialog.dtAcqDate.setEditable(false);
        dialog.dtAcqDate.setValue(fa.getBase().getSYUTOKU_DATE());

        // 償却開始日付
        dialog.dtDeprDate.setEditable(false);
        dialog.dtDeprDate.setValue(fa.getBase().getDEPR_DATE());

        // 耐用年数
        dialog.estimLife.setEditable(false);
        // Estimated life comes from the selected book's current trade; getRestLife subtracts the
        // elapsed fiscal years from it.
        dialog.estimLife.setNumberValue(currentTrade.getESTIMATED_LIFE());

        // 残年数
        dialog.restNen.setEditable(false);

        // 負債現価
        dialog.discountedRetirementObligations.setEditable(false);

        // New additions get their increments from calculateAdd, so the increment fields are
        // locked. New re-estimates prefill the current estimate from the book, lock it, and let
        // the user enter only the change.
        if (mode == Mode.NEW) {
            if (trade == Trade.ADD) {

                dialog.incDecEstimRetirement.setEditable(false);

                dialog.spLoss.setEditable(false);

            } else {
                // 不確定債務の現在額
                dialog.estimatedRetirementObligations.setNumberValue(
                    fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentEstimatedJokyo());
                dialog.estimatedRetirementObligations.setEditable(false);

                dialog.incDecEstimRetirement.setEditable(true);

                // The current discount rate is prefilled, so a re-estimate keeps the stored rate
                // unless the user changes it.
                dialog.discountRate.setNumberValue(currentTrade.getDISCOUNT_CASH_FLOW_RATE());
            }
        } else {

            // In modify mode the stored trade date goes into dtDo, and dtDoDate_Verify is called
            // directly so onAsset, onLiab and restNen are filled before setSum and the discount
            // calculation run below.
            dialog.dtDo.setValue(currentTrade.getTRANSACT_DATE());
            this.dtDoDate_Verify();

            if (trade == Trade.ADD) {
                // 不確定債務の現在額
                dialog.estimatedRetirementObligations.setNumberValue(currentTrade.getESTIMATED_JOKYO());
                dialog.discountRate.setNumberValue(currentTrade.getDISCOUNT_CASH_FLOW_RATE());
                dialog.incDecEstimRetirement.setEditable(false);

                // For an edited addition, the stored increases on the asset side and the liability
                // side are shown as recorded.
                BigDecimal incDecOnAsset = currentTrade.getINC_JOKYO_SYUTOKU_COST();
                BigDecimal incDecOnLiab = currentTrade.getINC_JOKYO_ZAN();

                dialog.incDecOnAsset.setNumberValue(incDecOnAsset);
                dialog.incDecOnLiab.setNumberValue(incDecOnLiab);
                setSum();

                // The loss equals the liability increase minus the asset increase. For example, a
                // liability of 1000 and an asset of 900 give a loss of 100, which selects the loss
                // option; isBalance then checks 900 + 100 against 1000.
                BigDecimal spLoss = incDecOnLiab.subtract(incDecOnAsset);

                if (spLoss.compareTo(BigDecimal.ZERO) == 0) {
                    dialog.spLoss.setEditable(false);
                    dialog.rdoNonSpLoss.setSelected(true);
                } else {
                    dialog.spLoss.setEditable(true);
                    // Listeners are not yet registered at this point (setEvent runs later), so
                    // selecting this radio does not clear the spLoss value set on the next line.
                    dialog.rdoSetSpLoss.setSelected(true);
                    dialog.spLoss.setNumberValue(spLoss);
                }

            } else {

                // 不確定債務の現在額
                dialog.estimatedRetirementObligations.setNumberValue(
                    preFa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentEstimatedJokyo());
                dialog.estimatedRetirementObligations.setEditable(false);

                dialog.incDecEstimRetirement.setNumberValue(currentTrade.getESTIMATED_JOKYO());
                dialog.discountRate.setNumberValue(currentTrade.getDISCOUNT_CASH_FLOW_RATE());

                // 債務増減
                BigDecimal incDec = BigDecimal.ZERO;
                // A stored trade holds either a positive increase or a positive decrease. This
                // rebuilds the signed change: a decrease of 300 becomes -300, mirroring the split
                // in getParamater.
                if (currentTrade.getINC_JOKYO_ZAN().compareTo(BigDecimal.ZERO) > 0) {
                    incDec = currentTrade.getINC_JOKYO_ZAN();
                } else {
                    incDec = currentTrade.getDEC_JOKYO_ZAN().negate();
                }

                dialog.incDecOnLiab.setNumberValue(incDec);
                dialog.incDecOnAsset.setNumberValue(incDec);

                setSum();
            }

            // Recomputes the present value from the base estimate plus the change. The rate is 1 +
            // percent/100; for example 5 gives 1.05. Dividing by 100 always terminates, so this
            // plain divide cannot throw.
            BigDecimal estimated = dialog.estimatedRetirementObligations.getBigDecimalValue()
                .add(dialog.incDecEstimRetirement.getBigDecimalValue());
            BigDecimal rate = dialog.discountRate.getBigDecimalValue().divide(new BigDecimal(100)).add(BigDecimal.ONE);

            BigDecimal discounted = calculateDiscountValue(estimated, rate, dialog.restNen.getBigDecimalValue());
            dialog.discountedRetirementObligations.setNumberValue(discounted);

            // Restores the stored brief code and its text, so editing or cancelling starts with
            // the previous brief.
            dialog.ctrlBrief.setValue(currentTrade.getTEK_CODE());
            dialog.ctrlBrief.setNoticeValue(currentTrade.getTEK_CODE());

        }

        // イベント処理
        setEvent();

        // 項目初期化
        dialog.onAsset.setEditable(false);
        // Computed balances and totals stay read-only. spLoss ends read-only here even where it
        // was enabled above; the rdoSetSpLoss listener makes it editable again when the user picks
        // that option.
        dialog.sumOnAsset.setEditable(false);
        dialog.onLiab.setEditable(false);
        dialog.sumOnLiab.setEditable(false);
        dialog.spLoss.setEditable(false);

    }

    /**
     * ダイアログイベント処理
     */
    protected void setEvent() {

        // 期日入力チェック
        dialog.dtDo.getCalendar().setInputVerifier(new TInputVerifier() {

            // Each commit of the date reruns the full date check and reloads the balances for the
            // new date.
            @Override
            public boolean verifyCommit(JComponent comp) {
                return dtDoDate_Verify();
            }
        });

        // 割引率
        dialog.discountRate.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // Changing the rate recalculates with the routine for the current trade type.
                if (trade == Trade.ADD) {
                    return calculateAdd();
                } else {
                    return calculateReEstim();
                }
            }
        });

        // 当期計上 不確定債務の現在額
        dialog.estimatedRetirementObligations.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // The estimated amount feeds both calculations, so the routine again depends on
                // trade.
                if (trade == Trade.ADD) {
                    return calculateAdd();
                } else {
                    return calculateReEstim();
                }
            }
        });

        // 増減
        dialog.incDecEstimRetirement.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // The change field is used only by re-estimates, so it always runs
                // calculateReEstim.
                return calculateReEstim();
            }
        });

        // 増減 債務増額（資産）
        dialog.incDecOnAsset.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // A manual edit of either increment refreshes only the totals; setSum always
                // returns true, so the edit is never rejected here.
                return setSum();
            }
        });

        // 増減 債務増額（負債）
        dialog.incDecOnLiab.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // Same as the asset side: only the totals are recomputed.
                return setSum();
            }
        });

        // 除却損益非計上選択
        dialog.rdoNonSpLoss.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {

                // Only the SELECTED event is handled, so the DESELECTED event from the other radio
                // in the pair does nothing.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    nonSpLoss();
                }
            }

            protected void nonSpLoss() {
                // 除却損益の初期化・無効化
                dialog.spLoss.clear();
                // Clearing the field when the user switches to no loss drops any amount entered
                // earlier, so isBalance does not see a stale loss.
                dialog.spLoss.setEditable(false);
            }
        });

        // 除却損益計上選択
        dialog.rdoSetSpLoss.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {

                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // Acts only when this option becomes selected.
                    setSpLoss();
                }
            }

            protected void setSpLoss() {
                // 除却損益の初期化・有効化
                dialog.spLoss.clear();
                // The field is cleared as well as enabled, so the user must type the loss again
                // after switching options.
                dialog.spLoss.setEditable(true);
            }
        });

    }

    /**
     * 期日入力チェック・貸借残高更新
     * 
     * @return true:正常、false:エラー
     */
    protected boolean dtDoDate_Verify() {

        // 期日が入力されている場合のみチェック
        if (!Util.isNullOrEmpty(dialog.dtDo.getValue())) {

            // An empty date skips every check and returns true; isInputRightWhenExecute enforces
            // the required date separately. The checks run in this order: same fiscal year as the
            // FA control year, not after the FA current date, not before the depreciation start
            // date, and not before the latest trade.
            String dateCaption = getWord("C00902");

            int nendo = getCompany().getFiscalPeriod().getFiscalYear(dialog.dtDo.getValue());

            // 年度外のチェック
            if (faControll.getFISCALYEAR() != nendo) {
                // The date must fall in the fiscal year currently being processed.
                showMessage(dialog, "I00097", dateCaption);
                dialog.dtDo.requestTextFocus();
                return false;
            }

            if (getFaCurrentDate().compareTo(dialog.dtDo.getValue()) < 0) {
                // 未来日入力チェック

                showMessage(dialog, "I00098", dateCaption);
                // Dates after the FA current date are rejected.
                dialog.dtDo.requestTextFocus();
                return false;
            }

            if (dialog.dtDo.getValue().compareTo(dialog.dtDeprDate.getValue()) < 0) {
                // 償却開始日付前チェック

                showMessage(dialog, "I00090", "C11925", dateCaption);
                // Dates before the depreciation start date are rejected.
                dialog.dtDo.requestTextFocus();
                return false;
            }

            FaTradeDtl currentTrade = null;

            // New trades are compared with the latest trade in fa. Modified trades are compared
            // with preFa, so the trade being edited does not block its own date.
            if (mode == Mode.NEW) {
                currentTrade = fa.getCurrentTradeFromAll();
            } else {
                currentTrade = preFa.getCurrentTradeFromAll();
            }

            Date inputDate = dialog.dtDo.getValue();

            if (inputDate.compareTo(currentTrade.getTRANSACT_DATE()) < 0) {

                String date = DateUtil.toYMDString(currentTrade.getTRANSACT_DATE());
                String word = getWord(FaConst.getTradeName(currentTrade.getTRANSACT_KBN()));

                // The message gives the date and trade name of the later existing trade.
                showMessage(dialog, "I00103", date, word);
                dialog.dtDo.requestTextFocus();
                return false;
            }

            // Converts the fiscal month to a zero-based index; the first month of the fiscal year
            // gives 0. This index is passed to getJokyoBokaAt and getJokyoZanAt.
            int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtDo.getValue()) - 1;

            // In new mode the book value and obligation balance on that date come from the current
            // asset.
            if (mode == Mode.NEW) {
                // 除却資産簿価
                dialog.onAsset.setNumberValue(fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                    .getJokyoBokaAt(tukido));

                // 除却債務残高
                BigDecimal currentZan = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getJokyoZanAt(tukido);

                dialog.onLiab.setNumberValue(currentZan);

            } else if (trade == Trade.ADD) {
                // An edited addition starts from zero balances, because adding requires that no
                // obligation was recorded before.
                dialog.onAsset.setNumberValue(BigDecimal.ZERO);
                dialog.onLiab.setNumberValue(BigDecimal.ZERO);

            } else {
                // 除却資産簿価
                dialog.onAsset.setNumberValue(preFa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                    .getJokyoBokaAt(tukido));

                // 除却債務残高
                BigDecimal currentZan = preFa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getJokyoZanAt(tukido);

                dialog.onLiab.setNumberValue(currentZan);
            }

            // 残年数
            getRestLife();
        }

        return true;

    }

    /**
     * 残年数取得
     */
    public void getRestLife() {

        // The remaining years are the estimated life minus the fiscal years elapsed since
        // acquisition. For example, a life of 10 with 3 years elapsed gives 7; a life of 5 with 6
        // years elapsed gives -1, which is raised to 1.
        int nendo = getCompany().getFiscalPeriod().getFiscalYear(this.dialog.dtDo.getValue());
        int acqNendo = getCompany().getFiscalPeriod().getFiscalYear(this.fa.getBase().getSYUTOKU_DATE());
        int zanNen = this.dialog.estimLife.getIntValue() - (nendo - acqNendo);

        // The floor keeps the discount exponent at least 1.
        if (zanNen <= 0) {
            zanNen = 1;
        }

        this.dialog.restNen.setNumberValue(zanNen);

    }

    /**
     * 計算
     * 
     * @return true:正常、false:エラー
     */
    protected boolean calculateAdd() {

        // 不確定債務の現在額が0以下のとき負債現価をクリアする
        if (dialog.estimatedRetirementObligations.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
            // When the estimate is zero or negative, the present value is cleared. The increments
            // are not recomputed below in that case.
            dialog.discountedRetirementObligations.clear();
        }

        // With no rate entered yet, the check passes and nothing is calculated.
        if (Util.isNullOrEmpty(dialog.discountRate.getValue())) {
            return true;
        }

        // 範囲チェック
        if (BigDecimal.ZERO.compareTo(dialog.discountRate.getBigDecimalValue()) >= 0) {
            this.showMessage(dialog, "I00091", null, "C10831", "0");
            dialog.discountRate.requestTextFocus();
            return false;
        }

        if (new BigDecimal("100").compareTo(dialog.discountRate.getBigDecimalValue()) < 0) {
            this.showMessage(dialog, "I00090", null, "C10831", "100");
            dialog.discountRate.requestTextFocus();
            return false;
        }

        // The present value is copied to both the asset and liability increments, so a new
        // addition balances by construction unless a loss is entered.
        if (dialog.estimatedRetirementObligations.getBigDecimalValue().compareTo(BigDecimal.ZERO) > 0) {

            BigDecimal estimated = dialog.estimatedRetirementObligations.getBigDecimalValue();
            BigDecimal rate = dialog.discountRate.getBigDecimalValue().divide(new BigDecimal(100)).add(BigDecimal.ONE);

            BigDecimal discounted = calculateDiscountValue(estimated, rate, dialog.restNen.getBigDecimalValue());
            dialog.discountedRetirementObligations.setNumberValue(discounted);
            dialog.incDecOnAsset.setNumberValue(discounted);
            dialog.incDecOnLiab.setNumberValue(discounted);
        }

        // Totals are refreshed even when the estimate did not allow a new calculation.
        setSum();

        return true;
    }

    /**
     * 計算
     * 
     * @return true:正常、false:エラー
     */
    protected boolean calculateReEstim() {

        // The same empty-rate pass and range rules as calculateAdd apply. Unlike calculateAdd,
        // there is no guard for a zero or negative estimate.
        if (Util.isNullOrEmpty(dialog.discountRate.getValue())) {
            return true;
        }

        // 範囲チェック
        if (BigDecimal.ZERO.compareTo(dialog.discountRate.getBigDecimalValue()) >= 0) {
            this.showMessage(dialog, "I00091", null, "C10831", "0");
            dialog.discountRate.requestTextFocus();
            return false;
        }

        if (new BigDecimal("100").compareTo(dialog.discountRate.getBigDecimalValue()) < 0) {
            this.showMessage(dialog, "I00090", null, "C10831", "100");
            dialog.discountRate.requestTextFocus();
            return false;
        }

        // The new estimate is the current estimate plus the entered change; for example, 1000 +
        // 200 gives 1200.
        BigDecimal estimated = dialog.estimatedRetirementObligations.getBigDecimalValue().add(
            dialog.incDecEstimRetirement.getBigDecimalValue());
        BigDecimal rate = dialog.discountRate.getBigDecimalValue().divide(new BigDecimal(100)).add(BigDecimal.ONE);

        BigDecimal discounted = calculateDiscountValue(estimated, rate, dialog.restNen.getBigDecimalValue());
        dialog.discountedRetirementObligations.setNumberValue(discounted);

        // 増減 = 負債現価 - 計上済債務
        dialog.incDecOnLiab.setNumberValue(discounted.subtract(dialog.onLiab.getBigDecimalValue()));
        dialog.incDecOnAsset.setNumberValue(dialog.incDecOnLiab.getBigDecimalValue());

        // Both sides receive the same change, so isBalance passes for re-estimates.
        setSum();

        return true;
    }

    /**
     * 計算
     * 
     * @return true:正常、false:エラー
     */
    protected boolean setSum() {

        // 合計
        dialog.sumOnAsset.setNumberValue(dialog.onAsset.getBigDecimalValue().add(
            dialog.incDecOnAsset.getBigDecimalValue()));

        dialog.sumOnLiab.setNumberValue(dialog.onLiab.getBigDecimalValue()
            .add(dialog.incDecOnLiab.getBigDecimalValue()));

        // Always returns true, so it can serve directly as an input verifier.
        return true;
    }

    /**
     * 割引後の金額を計算する
     * 
     * @param estimated
     * @param rate
     * @param year
     * @return 現価
     */
    public BigDecimal calculateDiscountValue(BigDecimal estimated, BigDecimal rate, BigDecimal year) {

        // BigDecimal.divide with only a RoundingMode keeps the scale of estimated, so a
        // whole-number estimate gives a whole-number quotient. The result is then rounded to the
        // key currency's decimal places, which needs setKeyCurrency to have run first.
        BigDecimal discounted = estimated.divide(new BigDecimal(DecimalUtil.calculatePower(rate.doubleValue(), year
            .intValue())), RoundingMode.HALF_UP);

        discounted = DecimalUtil.roundNum(discounted, keyCurrency.getDEC_KETA());

        return discounted;

    }

    /**
     * 入力チェック
     * 
     * @return true:OK（正しく入力された）、false：NG（入力されていない）
     */
    protected boolean isInputRightWhenSearch() {

        // 履歴条件選択が選択無し
        if (!panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {

            // “履歴条件”を選択してください。
            showMessage(panel, "I00096", "C02829");
            // At least one of the new or modify history checkboxes must be ticked before
            // searching.
            panel.chkNew.requestFocus();
            return false;
        }

        // 資産番号FromがToより後の場合
        if (!panel.ctrlFaAssetNoRangeReferField.isBeginValueSmallerThanEndValue()) {

            // FROM-TO大小関係エラー
            showMessage(panel, "I00143");

            // Focus goes to the asset number of the range start when the range is reversed.
            panel.ctrlFaAssetNoRangeReferField.getBeginField().assetNoField.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 実行ボタンが押された場合の処理
     * 
     */
    public void btnExecute_Click() {

        // Checks run in this order: required fields, debit/credit balance, then confirmation. Only
        // after all of them does getParamater change fa.
        try {

            // 入力チェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            if (!isBalance()) {
                return;
            }

            // 追加・修正の確認メッセージが表示
            if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
                return;
            }

            // getParamater appends the new trade to the selected book of fa and returns that same
            // object.
            Fa fa1 = getParamater();

            if (mode == Mode.NEW) {
                // New trades are sent as an entry and modify-mode trades as a modification; both
                // send the whole asset with its appended trade.
                request(FaManager.class, "entryRetirmentObligation", fa1);
            } else {
                request(FaManager.class, "modifyRetirmentObligation", fa1);
            }

            // 実行完了メッセージ
            showMessage(dialog.getParentFrame(), "I00013");

            // ダイアログを閉じる
            btnReturn_Click();

            // Re-running the search reloads the table with the saved data and resets the buttons.
            btnSearch_Click();

        } catch (Exception e) {
            // Any failure, including during the request, hides the dialog after reporting the
            // error.
            errorHandler(panel, e);
            dialog.setVisible(false);
        }

    }

    /**
     * 取消ボタンが押された場合の処理
     * 
     */
    public void btnCancel_Click() {

        // Cancelling needs a brief; it does not run isInputRightWhenExecute or isBalance.
        try {

            if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
                showMessage(dialog, "I00037", "C00119");
                dialog.ctrlBrief.getNotice().requestFocus();
                return;
            }

            // The confirmation's focus starts on NO.
            if (!showConfirmMessage(dialog, FocusButton.NO, "Q00011")) {
                return;
            }

            // The brief is written onto the selected book's current trade, which is the trade
            // being cancelled, and then the whole asset is sent.
            fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().setTEK_CODE(
                dialog.ctrlBrief.getValue());
            fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().setTEK(
                dialog.ctrlBrief.getNoticeValue());
            request(FaManager.class, "cancelRetirmentObligation", fa);

            // 実行完了メッセージ
            showMessage(dialog.getParentFrame(), "I00013");

            // ダイアログを閉じる
            btnReturn_Click();

            btnSearch_Click();

        } catch (Exception e) {
            // Failures hide the dialog, as in the execute handler.
            errorHandler(panel, e);
            dialog.setVisible(false);
        }

    }

    /**
     * 借方・貸方貸借の照合
     * 
     * @return true:OK（借方・貸方が一致）、false：NG（借方・貸方が合っていない）
     */
    protected boolean isBalance() {
        // Debit is the asset increase and credit is the liability increase. For additions with the
        // loss option selected, the loss is added to the debit.
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;

        if (this.trade == Trade.ADD) {
            debit = this.dialog.incDecOnAsset.getBigDecimalValue();
            credit = this.dialog.incDecOnLiab.getBigDecimalValue();

            if (dialog.rdoSetSpLoss.isSelected()) {
                debit = debit.add(this.dialog.spLoss.getBigDecimalValue());
            }
        } else {
            debit = this.dialog.incDecOnAsset.getBigDecimalValue();
            credit = this.dialog.incDecOnLiab.getBigDecimalValue();
        }

        // compareTo ignores scale, so 100.0 and 100 count as equal.
        if (debit.compareTo(credit) != 0) {
            this.showMessage(dialog, "I00219");
            return false;
        }

        return true;
    }

    /**
     * 閉じるボタンが押された時の処理
     * 
     */
    public void btnReturn_Click() {
        // Only hides the dialog; the shared fields keep their values until the next openDialog.
        dialog.setVisible(false);
    }

    /**
     * ボタンの状態の変更
     * 
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // These three buttons are the only entry points to the dialog, so disabling them blocks
        // all asset actions.
        panel.btnEdit.setEnabled(bln);
        panel.btnAdd.setEnabled(bln);
        panel.btnReEstimate.setEnabled(bln);
    }

    /**
     * 入力チェック
     * 
     * @return true:OK（正しく入力された）、false：NG（入力されていない）
     */
    protected boolean isInputRightWhenExecute() {

        // 必須項目入力チェック
        // 期日
        if (Util.isNullOrEmpty(dialog.dtDo.getValue())) {
            // Required fields are checked in screen order, and focus goes to the first missing
            // one.
            showMessage(dialog, "I00037", "C00902");
            dialog.dtDo.requestFocus();
            return false;
        }

        // 摘要
        if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
            showMessage(dialog, "I00037", "C00119");
            dialog.ctrlBrief.getNotice().requestFocus();
            return false;
        }

        // 増額（資産）
        if (Util.isNullOrEmpty(dialog.incDecOnAsset.getValue())) {
            showMessage(dialog, "I00037", "C10857");
            dialog.incDecOnAsset.getField().requestFocus();
            return false;
        }

        // 増額（負債）
        if (Util.isNullOrEmpty(dialog.incDecOnLiab.getValue())) {
            showMessage(dialog, "I00037", "C10858");
            dialog.incDecOnLiab.getField().requestFocus();
            return false;
        }

        // 除却損益
        if (dialog.rdoSetSpLoss.isSelected() && Util.isNullOrEmpty(dialog.spLoss.getValue())) {
            // The loss is required only when the loss option is selected.
            showMessage(dialog, "I00037", "C10849");
            dialog.spLoss.getField().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 選択帳簿が除却債務を使用するかどうか
     * 
     * @param fa
     * @return true:OK（除却債務を使用する）、false：NG（除却債務を使用しない）
     */
    protected boolean isExistNonJokyoBook(Fa fa) {
        // Finds the selected book in the combo's list only for the message text. The last match
        // wins, and with no match an empty FaBookMst is used.
        FaBookMst book = new FaBookMst();
        for (FaBookMst bean : this.panel.cmboBook.getController().getList()) {
            if (bean.getBOOK_NO() == this.panel.cmboBook.getSelectedBookNo()) {
                book = bean;
            }
        }

        // A JOKYO_USE_KBN of 0 on the asset's selected book means the book does not use retirement
        // obligations. The result is false, although the method name suggests the opposite.
        if (fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getJOKYO_USE_KBN() == 0) {
            showMessage(panel, "I00220", fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(),
                book.getBOOK_NO() + ":" + book.getBOOK_NAME());
            return false;
        }

        return true;
    }

    /**
     * @return Faの各引数
     */
    protected Fa getParamater() {

        // Only the book whose number matches the selection receives the new trade. fa is changed
        // in place and returned.
        for (FaBook book : fa.getFaBookList()) {
            if (book.getBookNo() == panel.cmboBook.getSelectedBookNo()) {

                FaTradeDtl tradeDtl = new FaTradeDtl();

                // 期日
                tradeDtl.setTRANSACT_DATE(dialog.dtDo.getValue());
                // 年度
                tradeDtl.setNENDO(faControll.getFISCALYEAR());

                // 不確定債務の現在額
                if (trade == Trade.REESTIMATE) {
                    // For re-estimates, ESTIMATED_JOKYO stores the change, not the total;
                    // initializeEditPanel reads it back into the change field.
                    tradeDtl.setESTIMATED_JOKYO(dialog.incDecEstimRetirement.getBigDecimalValue());
                } else {
                    tradeDtl.setESTIMATED_JOKYO(dialog.estimatedRetirementObligations.getBigDecimalValue());
                }

                // 割引率
                tradeDtl.setDISCOUNT_CASH_FLOW_RATE(dialog.discountRate.getBigDecimalValue());

                // The sign of the asset increment chooses the fields. A positive value fills the
                // increase fields; zero or a negative value fills the decrease fields as a
                // positive amount, so -50 becomes a decrease of 50. The liability value follows
                // the same branch.
                if (dialog.incDecOnAsset.getBigDecimalValue().compareTo(BigDecimal.ZERO) > 0) {
                    // 増加額

                    // 増減-取得価額
                    tradeDtl.setINC_JOKYO_BOKA_COST(dialog.incDecOnAsset.getBigDecimalValue());
                    tradeDtl.setINC_JOKYO_SYUTOKU_COST(dialog.incDecOnAsset.getBigDecimalValue());

                    // 負債現価-増加
                    tradeDtl.setINC_JOKYO_ZAN(dialog.incDecOnLiab.getBigDecimalValue());
                    tradeDtl.setINC_JOKYO_PRINCIPAL(dialog.incDecOnLiab.getBigDecimalValue());

                } else {
                    // 減少額
                    tradeDtl.setDEC_JOKYO_BOKA_COST(dialog.incDecOnAsset.getBigDecimalValue().negate());
                    tradeDtl.setDEC_JOKYO_SYUTOKU_COST(dialog.incDecOnAsset.getBigDecimalValue().negate());

                    // 負債現価-減少
                    tradeDtl.setDEC_JOKYO_ZAN(dialog.incDecOnLiab.getBigDecimalValue().negate());
                    tradeDtl.setDEC_JOKYO_PRINCIPAL(dialog.incDecOnLiab.getBigDecimalValue().negate());
                }

                if (trade == Trade.REESTIMATE) {
                    // These are the codes that btnEdit_Click and getSearchCondition check for.
                    tradeDtl.setTRANSACT_KBN(14);

                } else {

                    tradeDtl.setTRANSACT_KBN(13);
                }

                // 摘要コード
                tradeDtl.setTEK_CODE(dialog.ctrlBrief.getValue());

                // 摘要
                tradeDtl.setTEK(dialog.ctrlBrief.getNoticeValue());

                // Adds the trade to the book inside fa, which the request then sends.
                book.addTrade(tradeDtl);

            }
        }

        return fa;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Gives the base controller access to this screen's panel.
        return panel;
    }

    /**
     * 固定資産情報取得
     * 
     * @param condition 照会条件
     * @return 固定資産リスト
     * @throws Exception
     */
    protected List<Fa> getFa(FaSearchConditon condition) throws Exception {
        // The server reply is cast to a list of Fa without any check.
        List<Fa> list = (List<Fa>) request(FaManager.class, "getFa", condition);
        return list;
    }

    /**
     * 選択されている固定資産を取得
     * 
     * @return 選択されている固定資産
     * @throws Exception
     */
    protected Fa getSelectedFa() throws Exception {
        // 選択された資産の資産番号、枝番、帳簿番号を取得
        TableDataModel modelDetails = panel.ss.getDataSource();
        // The asset number, subnumber and book number come from hidden function columns of the
        // current row. The book number is stored as a string, so it is parsed back.
        String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
            SC.assetNo.ordinal());
        String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
            SC.assetSubNo.ordinal());
        int bookNo = Integer.parseInt((String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
            SC.bookNo.ordinal()));

        // 検索条件を作成
        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);
        condition.setBookNo(bookNo);
        // Limits the asset data to the fiscal year currently being processed.
        condition.setNendoBefore(faControll.getFISCALYEAR());

        // 検索
        List<Fa> list = getFa(condition);
        if (list == null || list.size() == 0) {
            // When no asset is found, a message is shown and null is returned.
            this.showMessage(panel, "I00144");
            return null;
        }

        // Only the first match is used.
        return list.get(0);
    }

    /**
     * 選択されている固定資産(修正前)を取得
     * 
     * @return 選択されている固定資産
     * @throws Exception
     */
    protected Fa getSelectedBeforeFa() throws Exception {
        // 選択された資産の資産番号、枝番を取得
        TableDataModel modelDetails = panel.ss.getDataSource();
        // Same lookup as getSelectedFa, but the book comes from the combo and the before-state
        // request is used. No message is shown when nothing is found.
        String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
            SC.assetNo.ordinal());
        String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
            SC.assetSubNo.ordinal());

        // 検索条件を作成
        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);
        // The book number is taken from the combo, not from the table row.
        condition.setBookNo(panel.cmboBook.getSelectedBookNo());
        condition.setNendoBefore(faControll.getFISCALYEAR());

        List<Fa> list = getBeforeFa(condition);
        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * 固定資産情報(修正前)取得
     * 
     * @param condition 照会条件
     * @return 固定資産リスト
     * @throws Exception
     */
    protected List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {
        // Asks the server for the asset as it stood before its latest trade.
        List<Fa> list = (List<Fa>) request(FaManager.class, "getBeforeFa", condition);
        return list;
    }

    /**
     * 検索条件
     * 
     * @return 検索条件
     */
    protected FaSearchConditon getSearchCondition() {

        // The search covers the asset number range for the selected book, limited to assets that
        // exist in the current fiscal year.
        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setAssetNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetNoValue());
        condition.setAssetNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetNoValue());
        condition.setAssetSubNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetSubNoValue());
        condition.setAssetSubNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetSubNoValue());
        condition.setDepr(false);
        condition.setExistAtNendo(faControll.getFISCALYEAR());

        // When only the modify checkbox is ticked, results are limited to assets whose current
        // trade is 13 or 14. New only, or both boxes, apply no trade filter.
        if (!panel.chkNew.isSelected() && panel.chkModify.isSelected()) {
            // 修正のみの場合、債務計上・債務再評価の履歴に絞り込む
            condition.addCurrentTradeKbn(13);
            condition.addCurrentTradeKbn(14);
        }

        condition.setBookNo(panel.cmboBook.getSelectedBookNo());
        condition.setNendoBefore(faControll.getFISCALYEAR());
        condition.setSearchFa(true);

        return condition;

    }

    /**
     * データをVector型に変換
     * 
     * @param list
     * @return 検索結果行列
     */
    protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {
        // Each asset becomes one row. Vector.add(index, value) requires index <= size, so each SC
        // ordinal must fit the order in which the columns are inserted below; otherwise values
        // shift or an exception is thrown.
        Vector<Vector> cells = new Vector<Vector>();

        for (int row = 0; row < list.size(); row++) {
            Fa bean = list.get(row);

            Vector rowData = new Vector();

            // 資産管理番号
            rowData.add(SC.assetUtitNo.ordinal(), bean.getBase().getASSET_NO() + "-"
                + bean.getBase().getASSET_SUB_NO());

            // 資産名称
            rowData.add(SC.assetName.ordinal(), bean.getBase().getASSET_NAME());

            // 取得日付
            rowData.add(SC.acqDate.ordinal(), DateUtil.toYMDString(bean.getBase().getSYUTOKU_DATE()));

            // 取引区分
            rowData.add(SC.tradeKbn.ordinal(), getWord(FaConst.getTradeName(bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                .getCurrentTrade().getTRANSACT_KBN())));

            // 取引日付（債務計上・債務再評価のみ表示）
            if (bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().getTRANSACT_KBN() != 13
                    && bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().getTRANSACT_KBN() != 14) {
                // The transaction date is shown only when the current trade is 13 or 14.
                rowData.add(SC.transactDate.ordinal(), "");
            } else {
                rowData.add(SC.transactDate.ordinal(), DateUtil.toYMDString(bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                    .getCurrentTrade()
                    .getTRANSACT_DATE()));
            }

            // 資産種類コード
            rowData.add(SC.assetKindCode.ordinal(), bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                .getCurrentTrade().getASSETKIND_CODE());

            // 資産種類名称
            rowData.add(SC.assetKindName.ordinal(), bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                .getCurrentTrade().getASSETKIND_NAME_S());

            // 勘定部門コード
            rowData.add(SC.knrDepCode.ordinal(), bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                .getCurrentTrade().getDEP_CODE());

            // 勘定部門名
            rowData.add(SC.knrDepNames.ordinal(), bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                .getCurrentTrade().getDEP_NAME_S());

            // 取得価額
            rowData
                .add(
                    SC.cost.ordinal(),
                    NumberFormatUtil.formatNumber(bean.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo())
                        .getCurrentCost(),
                        this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

            // 除却累計金額
            rowData.add(SC.removeAmount.ordinal(), "");

            // 機能項目
            rowData.add(SC.assetNo.ordinal(), bean.getBase().getASSET_NO());
            // The hidden function columns are read back by getSelectedFa and getSelectedBeforeFa.
            rowData.add(SC.assetSubNo.ordinal(), bean.getBase().getASSET_SUB_NO());
            // Stores the combo's book number as a string for every row, which is why getSelectedFa
            // parses it.
            rowData.add(SC.bookNo.ordinal(), Integer.toString(panel.cmboBook.getSelectedBookNo()));

            // Rows are added in the order of the list.
            cells.add(row, rowData);

        }

        return cells;
    }

    /**
     * 明細一覧にデータを設定
     * 
     * @param cells 行列
     */
    protected void setDataList(Vector<Vector> cells) {

        // The column count is the number of SC constants and the row count is the size of the
        // given data, so an empty vector gives an empty table.
        JCVectorDataSource ds = new JCVectorDataSource();

        ds.setNumColumns(SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);

        panel.ss.setDataSource(ds);

    }

    /**
     * 帳簿が変更されたときの処理
     */
    public void changeBookNo() {
        // Rows loaded for another book would give getSelectedFa the wrong book number. When rows
        // exist, a message is shown and the screen is reset; an empty table is left as it is.
        TableDataModel model = (TableDataModel) panel.ss.getDataSource();
        int rowNo = model.getNumRows();

        if (rowNo != 0) {
            showMessage(panel, "I00179");
            initializeMainPanel();
        }

    }
}
