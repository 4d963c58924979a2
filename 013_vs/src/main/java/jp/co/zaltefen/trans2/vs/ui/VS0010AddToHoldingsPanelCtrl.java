/*
 * Runs a Swing screen that searches valuable-securities ledgers for the company by an ID range,
 * lists them in a table, and opens a dialog to register a new security, add to a holding, sell or
 * redeem part of one, or delete it. The trade field is set by each button handler before
 * createEditView, and from then on it decides the dialog class, which fields are editable, which
 * checks run and which server request is sent. For Add, Sell and Delete, the selected security is
 * fetched through VsExcludingManager's getExcludedVsData into editedSecurities, and
 * releaseExclusion later sends its company code and ID back. Input verifiers on the dialog fields
 * recompute the rate, the key-currency amount and the trade table as the user edits. Sell mode
 * prorates the current book by the negative lot entered. Settle validates the input, builds an
 * AcquisitionOrSellingAction, sends it to AcquisitionOrSellingActionManager, then re-runs the
 * search and restores the row selection.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TWindowListener;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.manager.acquisition.AcquisitionOrSellingActionManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.action.VsAction;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData;
import jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

/**
 * 有価証券原簿リスト
 */
public class VS0010AddToHoldingsPanelCtrl extends TController {

    /**
     * Dialog mode. NEW registers a security that does not yet exist, ADD records a further
     * acquisition of the selected one, and SELL records a sale or redemption. It is read by
     * createEditView, initEditView, the field verifiers, checkInputedValue,
     * getNewEntryInfoFromDialog, and the close and settle paths that decide whether to release the
     * exclusion.
     */
    protected enum Trade {
        NEW, ADD, SELL
    }

    /**
     * Search and list panel, built once by start and kept for the life of this controller.
     */
    protected VS0010AddToHoldingsPanel mainView = null;

    /**
     * Entry dialog, replaced by a new instance on each New, Add or Sell press. In SELL mode it
     * holds a VS0010DialogSellMode.
     */
    protected VS0010AddToHoldingsDialog editView = null;

    /**
     * Security fetched for Add, Sell or Delete. In NEW mode it keeps whatever an earlier fetch
     * left, so every check that reads it is guarded by trade not being NEW.
     */
    ValuableSecurities editedSecurities;

    /**
     * Null until the first dialog button is pressed. getDialogsTitle and checkInputedValue call
     * trade.equals, so it must be set before either runs.
     */
    protected Trade trade = null;

    /**
     * 起動
     */
    public void start() {
        // The order matters: the panel must exist before listeners are attached and before
        // initMainView disables the row buttons.
        try {
            this.createMainView();
            this.initMainView();
            this.mainView.setVisible(true);
        } catch (Exception e) {
            // If building fails, the error goes to errorHandler and the panel is not made visible.
            errorHandler(e);
        }
    }

    /**
     * 画面取得
     *
     * @return 画面
     */
    public TPanelBusiness getPanel() {
        // Returns null if start has not yet run.
        return mainView;
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        mainView = new VS0010AddToHoldingsPanel();

        // Listeners are attached right after construction, so the buttons are live as soon as the
        // panel is shown.
        addMainViewEvent();
    }

    /**
     * イベント生成
     */
    protected void addMainViewEvent() {
        // Each of the five button listeners shows a wait cursor while its handler runs
        // synchronously on the event thread, including any server requests, then restores the
        // default cursor.
        mainView.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnAdd_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSell.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSell_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * パネル初期化
     */
    protected void initMainView() {

        // Add, Sell and Delete act on a selected row, so they start disabled until a search fills
        // the table.
        this.setMainButtonEnabled(false);

    }

    /**
     * 新規ボタン押下時処理
     */
    protected void btnNew_Click() {

        // NEW needs no selection and fetches no security, so no exclusion is taken and none is
        // released later.
        trade = Trade.NEW;
        this.createEditView();
        // Passing null to setLocationRelativeTo centres the dialog on the screen.
        editView.setLocationRelativeTo(null);
        editView.setVisible(true);

    }

    /**
     * 検索ボタン押下時処理
     */
    @SuppressWarnings("unchecked")
    protected void btnSearch_Click() {

        try {
            // The table is cleared and the row buttons disabled before validation. A rejected or
            // empty search therefore leaves no stale rows for Add, Sell or Delete to act on.
            mainView.tbl.removeRow();
            this.setMainButtonEnabled(false);

            // A From ID greater than the To ID stops here; isInputCorrectWhenSearch has already
            // shown the message.
            if (!isInputCorrectWhenSearch()) {
                return;
            }

            VsSearchCondition condition = new VsSearchCondition();
            condition.setCompanyCode(getCompanyCode());
            condition.setVsIDFrom(mainView.vsRefRange.getCodeFrom());
            condition.setVsIDTo(mainView.vsRefRange.getCodeTo());

            // request returns an untyped result, hence the unchecked cast and the SuppressWarnings
            // on the method.
            List<ValuableSecurities> list = (List<ValuableSecurities>) request(ValuableSecuritiesGetter.class, "get", condition);

            // Both null and an empty list show message I00022, and the row buttons stay disabled.
            if (list == null || list.isEmpty()) {
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            for (ValuableSecurities vs : list) {
                // Each row is built by getRowData. Its last cell holds the VsBook that
                // getSelectedSecuritiesAndExclude later reads back.
                mainView.tbl.addRow(getRowData(vs));
            }

            this.setMainButtonEnabled(true);

            // Row 0 is selected so that the row buttons, now enabled, always have a target.
            mainView.tbl.setRowSelectionInterval(0, 0);// 1行は必ず選択

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 売却処理ボタン押下時処理
     */
    protected void btnSell_Click() {

        try {
            // The mode is set and the dialog built before the fetch. If the fetch throws, the new
            // dialog exists but is never shown.
            trade = Trade.SELL;
            this.createEditView();
            editedSecurities = getSelectedSecuritiesAndExclude();

            // compareTo treats 0 and 0.00 alike. With nothing held there is nothing to sell, so
            // the exclusion just taken is released and the dialog is not opened.
            if (editedSecurities.getBook(1).getCurrentLot().compareTo(BigDecimal.ZERO) == 0) {
                this.showMessage("売却対象がありません。");
                this.releaseExclusion();
                return;
            }

            // This runs after createEditView, so it overrides the mode defaults from initEditView
            // with the security's own currency and balances.
            setFieledsValue(editedSecurities);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);
        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 原簿追加処理ボタン押下時処理
     */
    protected void btnAdd_Click() {
        try {
            // Same flow as Sell but without the zero-lot check, so a holding whose current lot is
            // zero can still be added to.
            trade = Trade.ADD;
            this.createEditView();
            editedSecurities = getSelectedSecuritiesAndExclude();
            setFieledsValue(editedSecurities);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);
        } catch (TException ex) {
            errorHandler(ex);
        }

    }

    /**
     * 削除処理ボタン押下時処理
     */
    protected void btnDelete_Click() {
        // The user must confirm before anything is fetched. Declining leaves the table and
        // selection untouched.
        if (!showConfirmMessage("処理を実行しますか？")) {
            return;
        }
        try {
            // If the fetch fails, the method returns before the finally below, so release is not
            // attempted for a security that was not fetched.
            editedSecurities = getSelectedSecuritiesAndExclude();
        } catch (TException ex) {
            errorHandler(ex);
            return;
        }

        // The whole fetched ValuableSecurities is passed to the manager's delete request.
        try {
            // 実行処理

            request(AcquisitionOrSellingActionManager.class, "delete", editedSecurities);
            showMessage("正常に処理を実行しました。");

            // The selected index is captured first because btnSearch_Click clears and refills the
            // table.
            int selectedRow = mainView.tbl.getSelectedRow();

            btnSearch_Click();

            // The same index is reselected only if the refreshed table still has that many rows.
            // Otherwise the search's default selection of row 0 stays.
            if (selectedRow < mainView.tbl.getRowCount()) {
                mainView.tbl.setRowSelection(selectedRow);
            }

        } catch (Exception e) {
            errorHandler(e);
        } finally {
            // The release is skipped when the security's current trade division, as fetched before
            // the delete, is Acquisition. Every other division releases, whether or not the delete
            // succeeded.
            if (!editedSecurities.getCurrentTrade().getTRADE_KBN().equals(TransactionDivision.Acquisition)) {
                releaseExclusion();
            }
        }
    }

    /**
     * editViewのテキストフィールドに設定する
     *
     * @param selected 対象の有価証券情報
     */
    private void setFieledsValue(ValuableSecurities selected) {
        // Only book 1 is read. Its base info and current balances fill the read-only header and
        // the trade table's starting row.
        VsBook book = selected.getBook(1);
        VsBaseInfo baseInfo = book.getBaseInfo();
        // 基本情報

        editView.securitiesIDField.setValue(baseInfo.getVsID());
        editView.securitiesNameField.setValue(baseInfo.getName());
        editView.securitiesCategoryRef.setEntity(baseInfo.getSecuritiesKind());
        editView.brokerageCompanyRef.setEntity(baseInfo.getBrokerageCompany());
        editView.departmentRef.setEntity(baseInfo.getDepartment());
        editView.termDisision.setTermDivision(baseInfo.getTermDivision());
        editView.redemptionDateFeild.setValue(baseInfo.getRedemptionDate());
        editView.remarksField_1.setValue(baseInfo.getRemarks_1());
        editView.remarksField_2.setValue(baseInfo.getRemarks_2());
        editView.remarksField_3.setValue(baseInfo.getRemarks_3());
        editView.remarksField_4.setValue(baseInfo.getRemarks_4());
        editView.currencyRef.setEntity(baseInfo.getTradeCurrency());

        // isKey is true when the trade currency is the company's key currency. getCurrencyRate
        // then returns 1, and the rate and key-currency amount fields are not editable.
        String currencyCode = baseInfo.getTradeCurrency().getCode();
        boolean isKey = (currencyCode).equals(getCompany().getAccountConfig().getKeyCurrency().getCode());

        editView.rateField.setEditable(!isKey);
        // For a foreign currency, getCurrencyRate needs the delivery date. The date is still empty
        // when the dialog opens, so the rate is normally null at this point.
        editView.rateField.setNumberValue(getCurrencyRate());

        editView.acquisitionValueInKeyCurField.setEditable(!isKey);

        // In Sell mode both amount fields are filled by caluculateSelledValues from the lot, so
        // they are read-only whatever the currency.
        if (trade.equals(Trade.SELL)) {
            editView.acquisitionValueInKeyCurField.setEditable(false);
            editView.acquisitionValueInTradeCurField.setEditable(false);
        }

        // The digit counts set here replace the key-currency digits that initEditView gave both
        // amount fields. Each field now follows its own currency.
        int keyDec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        int tradeDec = editView.currencyRef.getEntity().getDecimalPoint();

        editView.acquisitionValueInKeyCurField.setDecimalPoint(keyDec);
        editView.acquisitionValueInTradeCurField.setDecimalPoint(tradeDec);

        editView.tradeTable.setKeyDec(keyDec);
        editView.tradeTable.setTradeDec(tradeDec);
        editView.tradeTable.setCurrencyCode(currencyCode);
        // The current book and acquisition values in both currencies, plus the current lot, form
        // the table's starting balance. Edits later fill the increase or decrease row.
        editView.tradeTable.setCurrentBoka_T(book.getCurrentBookValue());
        editView.tradeTable.setCurrentBoka_K(book.getCurrentBookValueInKeyCur());

        editView.tradeTable.setCurrentSYUTOKU_T(book.getCurrentAcquisitonValue());
        editView.tradeTable.setCurrentSYUTOKU_K(book.getCurrentAcquisitonValueInKeyCur());

        BigDecimal lot = book.getCurrentLot();

        editView.tradeTable.setCurrentLot(lot);

        BigDecimal perValue;

        // Per-unit value is book value divided by lot, rounded to 2 places. For example, a book
        // value of 1,000,000 with a lot of 300 gives 3333.33. With a zero lot the whole book value
        // is used, so no division by zero occurs.
        if (lot.compareTo(BigDecimal.ZERO) == 0) {
            perValue = book.getCurrentBookValue();

        } else {
            perValue = DecimalUtil.divideRound(book.getCurrentBookValue(), lot, 2);
        }

        // The per-unit value goes into row 0 of the PER column.
        editView.tradeTable.setValueAt(perValue, 0, VsTradeTable.COLUMN.PER);

    }

    /**
     * 選択されている有価証券情報を取得する.
     *
     * @return 有価証券情報(原簿データ複数)
     * @throws TException
     */
    private ValuableSecurities getSelectedSecuritiesAndExclude() throws TException {

        // Reads the VsBook that getRowData stored in the entity column of the selected row.
        VsBook selectedBase = (VsBook) mainView.tbl.getSelectedRowValueAt(VS0010AddToHoldingsPanel.SC.entity);

        VsSearchCondition condition = new VsSearchCondition();
        // The condition uses the book's own company code and VS ID, not the search range, so
        // exactly one security is asked for.
        condition.setCompanyCode(selectedBase.getBaseInfo().getCompanyCode());
        condition.setVsID(selectedBase.getBaseInfo().getVsID());

        // The security comes from VsExcludingManager rather than ValuableSecuritiesGetter.
        // releaseExclusion later sends back the same company code and ID.
        ValuableSecurities result = (ValuableSecurities) request(VsExcludingManager.class, "getExcludedVsData", condition);

        return result;
    }

    /**
     * 各種入力画面を作成
     */
    protected void createEditView() {
        // SELL uses the VS0010DialogSellMode subclass. NEW and ADD share the base dialog.
        if (trade == Trade.SELL) {
            editView = new VS0010DialogSellMode(getCompany(), mainView.getParentFrame(), true);
        } else {
            editView = new VS0010AddToHoldingsDialog(getCompany(), mainView.getParentFrame(), true);
        }

        // initEditView reads trade, so the mode must be set before this call. Because editView is
        // replaced each time, listeners are attached to every new dialog.
        this.initEditView();
        this.addEditViewEvent();
    }

    /**
     * 各種画面のイベント登録
     */
    protected void addEditViewEvent() {
        // Closing the window from its frame releases the exclusion for ADD and SELL, as
        // btnClose_Click does, before the base listener handles the close.
        editView.addWindowListener(new TWindowListener(editView) {

            @Override
            public void windowClosing(WindowEvent evt) {
                if (trade != Trade.NEW) {
                    // 新規でないなら排他解除
                    releaseExclusion();
                }

                super.windowClosing(evt);
            }
        });

        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Only a true flag from the category reference leads to changedCategory.
        editView.securitiesCategoryRef.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {
                if (!flag) {
                    return;
                }

                changedCategory();
            }
        });

        editView.tradeDateField.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                // Each verifier runs on focus commit. The isValueChanged2 guard skips the work
                // when the value has not changed, so tabbing through fields does not redo lookups.
                if (!editView.tradeDateField.isValueChanged2()) {
                    // 値変更なし
                    return true;
                }

                // The trade date becomes the valid term in the category reference's search
                // condition. Later category lookups are made against that date.
                editView.securitiesCategoryRef.getSearchCondition().setValidTerm(editView.tradeDateField.getValue());

                return true;
            }
        });

        editView.deliveryDateField.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!editView.deliveryDateField.isValueChanged2()) {
                    // 値変更なし
                    return true;
                }

                // The delivery date drives the rate lookup, so changedDate refreshes the rate and
                // key amount first. Then Sell reprorates from the lot, and the other modes refill
                // the table from the fields.
                changedDate();
                if (trade == Trade.SELL) {
                    caluculateSelledValues();

                } else {
                    setTradeTable();
                }

                return true;
            }
        });

        editView.currencyRef.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {
                if (!flag) {
                    return;
                }

                // changedCurrency resets the rate and key amount for the new currency before the
                // table is refilled from the fields.
                changedCurrency();
                setTradeTable();
            }
        });

        editView.rateField.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                if (!editView.rateField.isValueChanged2()) {
                    // 値変更なし
                    return true;
                }

                // A new rate recomputes the key amount through changedRate. The dependent values
                // are then refreshed for the mode, as on a date change.
                changedRate();
                if (trade == Trade.SELL) {
                    caluculateSelledValues();

                } else {
                    setTradeTable();
                }

                return true;
            }
        });

        editView.acquisitionValueInTradeCurField.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!editView.acquisitionValueInTradeCurField.isValueChanged2()) {

                    return true;
                } else {
                    // Editing the trade-currency amount converts it into the key-currency amount
                    // with the current rate before the table is refilled.
                    changedInputAmount();
                    setTradeTable();
                }

                return true;
            }
        });

        editView.acquisitionValueInKeyCurField.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!editView.acquisitionValueInKeyCurField.isValueChanged2()) {

                    return true;
                } else {

                    // Editing the key amount directly only refreshes the table. The rate is not
                    // derived back from it.
                    setTradeTable();
                }

                return true;
            }
        });

        editView.lotField.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                if (!editView.lotField.isValueChanged2()) {
                    // 値変更なし
                    return true;
                }

                if (trade == Trade.SELL) {
                    // In Sell mode the lot must be negative. For example, -10 is accepted and
                    // prorated, while 0 or 5 shows a message and makes the verifier return false.
                    if (editView.lotField.getBigDecimalValue().compareTo(BigDecimal.ZERO) >= 0) {
                        showMessage("負数を入力して下さい。");
                        return false;
                    }
                    caluculateSelledValues();

                } else {
                    setTradeTable();
                }

                return true;
            }
        });

    }

    /**
     * 証券種類の変化時処理
     */
    private void changedCategory() {
        // A null category leaves the date and term controls as they are.
        SecuritiesCategory category = editView.securitiesCategoryRef.getEntity();

        if (category == null) {
            return;
        }

        // A redeemable category enables the redemption date and only the redeemable radio, then
        // selects it. Any other category enables short and long and selects short. The date is
        // cleared in both cases.
        editView.redemptionDateFeild.setEnabled(category.isRedeemable());
        editView.redemptionDateFeild.clear();

        editView.termDisision.rdoShort.setEnabled(!category.isRedeemable());
        editView.termDisision.rdoLong.setEnabled(!category.isRedeemable());
        editView.termDisision.rdoRedeemable.setEnabled(category.isRedeemable());

        editView.termDisision.rdoRedeemable.setSelected(category.isRedeemable());
        editView.termDisision.rdoShort.setSelected(!category.isRedeemable());
    }

    /**
     * 2次パネルテキストフィールド等初期化
     */
    protected void initEditView() {

        // The title comes from the current mode: new acquisition, additional acquisition, or sale
        // and redemption.
        String title = getDialogsTitle();

        editView.setTitle(title);
        // The redemption date starts empty and disabled. changedCategory enables it for a
        // redeemable category, and checkInputedValue then requires it.
        editView.redemptionDateFeild.setValue(null);
        editView.redemptionDateFeild.setEnabled(false);

        int keyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // Both amount fields start with key-currency digits. setCurrecy and setFieledsValue later
        // switch the trade-currency field to its own currency's digits.
        editView.acquisitionValueInTradeCurField.setDecimalPoint(keyDecimalPoint);
        editView.acquisitionValueInKeyCurField.setDecimalPoint(keyDecimalPoint);

        if (trade == Trade.NEW) {
            // NEW starts in the key currency, so the rate is fixed at 1 and read-only. The key
            // amount is read-only because changedInputAmount derives it.
            editView.division.setSelectedDivision(TransactionDivision.Acquisition);
            editView.currencyRef.setEntity(getCompany().getAccountConfig().getKeyCurrency());

            editView.acquisitionValueInKeyCurField.setEditable(false);
            editView.rateField.setNumber(BigDecimal.ONE);
            editView.rateField.setEditable(false);

        } else if (trade == Trade.ADD) {
            // ADD keeps the security's base information, so those fields are locked. The rate and
            // amount editability come later from setFieledsValue.
            editView.division.setSelectedDivision(TransactionDivision.Adding);

            setBaseInfoUnEditable();

        } else if (trade == Trade.SELL) {
            // SELL also fixes the rate, because the amounts come from prorating the existing book
            // rather than from conversion.
            editView.division.setSelectedDivision(TransactionDivision.Selling);
            editView.rateField.setEditable(false);

            setBaseInfoUnEditable();
        }
    }

    /**
     * 基本情報の編集不可
     */
    private void setBaseInfoUnEditable() {
        // Locks every base-information field and the term division, leaving only the trade date,
        // delivery date, amounts, lot and summary for editing.
        editView.securitiesIDField.setEditable(false);
        editView.securitiesNameField.setEditable(false);
        editView.securitiesCategoryRef.setEditable(false);
        editView.brokerageCompanyRef.setEditable(false);
        editView.departmentRef.setEditable(false);
        editView.currencyRef.setEditable(false);
        editView.remarksField_1.setEditable(false);
        editView.remarksField_2.setEditable(false);
        editView.remarksField_3.setEditable(false);
        editView.remarksField_4.setEditable(false);
        editView.termDisision.setEnabled(false);
    }

    /**
     * ダイアログのタイトル文字列を取得.
     *
     * @return 現在の状態でのダイアログのタイトル文字列
     */
    private String getDialogsTitle() {
        // Maps each mode to its dialog title. A trade value that matches none of the three leaves
        // the empty string.
        String title = "";
        if (trade.equals(Trade.NEW)) {
            title = "新規取得画面";
        } else if (trade.equals(Trade.ADD)) {
            title = "追加取得画面";
        } else if (trade.equals(Trade.SELL)) {
            title = "売却・償還画面";
        }
        return title;
    }

    /**
     * 決定ボタン押下時処理
     */
    protected void btnSettle_Click() {

        try {

            // Failed validation returns early, leaving the dialog open with focus on the field at
            // fault.
            if (!checkInputedValue()) {
                return;
            }
            try {
                // Errors from building or sending the action are reported here. The finally below
                // then releases the exclusion for ADD and SELL whether or not the request
                // succeeded.
                VsAction entryData = getNewEntryInfoFromDialog();

                if (trade == Trade.NEW) {
                    request(AcquisitionOrSellingActionManager.class, "entryNewSecurities", entryData);
                } else {
                    // Both ADD and SELL use additionalEntry. The division set in
                    // getNewEntryInfoFromDialog tells them apart.
                    request(AcquisitionOrSellingActionManager.class, "additionalEntry", entryData);
                }

                showMessage("正常に処理を実行しました。");

            } catch (Exception e) {

                errorHandler(e);
            } finally {
                if (trade != Trade.NEW) {
                    releaseExclusion();
                }
            }

            // The dialog is hidden, then the list is searched again so it shows the new current
            // trade.
            editView.setVisible(false);

            // 再検索

            int selectedRow = mainView.tbl.getSelectedRow();

            btnSearch_Click();

            // A negative index, meaning no row was selected, skips the reselection and leaves the
            // search's row 0 selected.
            if (selectedRow >= 0) {
                mainView.tbl.setRowSelection(selectedRow);
            }

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 入力値チェック
     *
     * @return OK:true
     */
    private boolean checkInputedValue() {
        // 基本情報
        if (editView.securitiesIDField.getValue().isEmpty()) {
            // Checks run in a fixed order and stop at the first failure. Each one shows a message
            // and moves focus to the field at fault, or to a reference's button, so the user
            // corrects one field at a time.
            showMessage("証券ＩＤを入力して下さい。");
            editView.securitiesIDField.requestFocus();
            return false;
        }
        // 新規入力時は既に使用されていないかどうかチェックする。
        if (trade.equals(Trade.NEW)) {
            // isExist makes a server lookup. If that lookup fails, the error is reported and the
            // ID is treated as unused.
            if (isExist()) {
                showMessage("指定の証券ＩＤは既に使用されています。");
                editView.securitiesIDField.requestFocus();
                return false;
            }
        }

        if (editView.securitiesNameField.isEmpty()) {
            showMessage("銘柄を入力して下さい。");
            editView.securitiesNameField.requestFocus();
            return false;
        }
        if (editView.securitiesCategoryRef.getCode().isEmpty()) {
            showMessage("証券種類を選択してください。");
            editView.securitiesCategoryRef.btn.requestFocus();
            return false;
        }
        if (editView.brokerageCompanyRef.getCode().isEmpty()) {
            showMessage("取扱証券会社を選択してください。");
            editView.brokerageCompanyRef.btn.requestFocus();
            return false;
        }
        if (editView.departmentRef.getCode().isEmpty()) {
            showMessage("部門を選択してください。");
            editView.departmentRef.btn.requestFocus();
            return false;
        }
        if (editView.tradeDateField.getValue() == null) {
            showMessage("約定日を入力して下さい。");
            editView.tradeDateField.requestFocus();
            return false;
        }
        if (!trade.equals(Trade.NEW)) {
            VsTradeDtl currentTrade = editedSecurities.getCurrentTrade();
            // A trade date earlier than the current trade's transaction date is rejected, and the
            // message names that date and its division. The same date passes.
            if (editView.tradeDateField.getValue().compareTo(currentTrade.getTRANSACT_DATE()) < 0) {
                showMessage("遡って処理はできません。\n" + DateUtil.toYMDString(currentTrade.getTRANSACT_DATE())
                        + "に" + currentTrade.getTRADE_KBN().name + "処理が行われています。");
                editView.tradeDateField.requestFocus();
                return false;
            }
        }

        if (editView.deliveryDateField.getValue() == null) {
            showMessage("受渡日を入力して下さい。");
            editView.deliveryDateField.requestFocus();
            return false;
        }
        // A trade date after the delivery date is rejected. Equal dates pass.
        if (editView.tradeDateField.getValue().compareTo(editView.deliveryDateField.getValue()) > 0) {
            showMessage("約定日 <= 受渡日と指定してください。");
            editView.tradeDateField.requestFocus();
            return false;
        }
        // The redemption date is required only while its field is enabled, which changedCategory
        // does for redeemable categories.
        if (editView.redemptionDateFeild.isEnabled() && editView.redemptionDateFeild.getValue() == null) {
            showMessage("償還日を入力して下さい。");
            editView.redemptionDateFeild.requestFocus();
            return false;
        }
        if (editView.currencyRef.getCode().isEmpty()) {
            showMessage("通貨を選択してください。");
            editView.currencyRef.btn.requestFocus();
            return false;
        }

        if (trade.equals(Trade.NEW)) {
            // NEW requires both amounts and the lot to be strictly positive. Zero counts as
            // invalid.
            if (editView.acquisitionValueInTradeCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                showMessage("取得価額は正の値を入力して下さい。");
                editView.acquisitionValueInTradeCurField.requestFocus();
                return false;
            }
            if (editView.acquisitionValueInKeyCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                showMessage("取得価額(邦貨)は正の値を入力して下さい。");
                editView.acquisitionValueInKeyCurField.requestFocus();
                return false;
            }
            if (editView.lotField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                showMessage("口数は正の値を入力して下さい。");
                editView.lotField.requestFocus();
                return false;
            }
        }
        if (trade.equals(Trade.ADD)) {
            // ADD requires both amounts to be positive. Its lot sign is not checked here, only by
            // the remaining-holding check below.
            if (editView.acquisitionValueInTradeCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                showMessage("取得価額は正の値を入力して下さい。");
                editView.acquisitionValueInTradeCurField.requestFocus();
                return false;
            }
            if (editView.acquisitionValueInKeyCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                showMessage("取得価額(邦貨)は正の値を入力して下さい。");
                editView.acquisitionValueInKeyCurField.requestFocus();
                return false;
            }
        }

        if (trade.equals(Trade.SELL)) {

            // SELL requires a negative lot, matching the lot field's verifier.
            if (editView.lotField.getBigDecimal().compareTo(BigDecimal.ZERO) >= 0) {
                showMessage("口数は負の値を入力して下さい。");
                editView.lotField.requestFocus();
                return false;
            }
        }

        if (!trade.equals(Trade.NEW)) {
            // The current lot of book 1 plus the entered lot must not fall below zero. For
            // example, with 100 held, -120 gives -20 and is rejected, while -100 gives 0 and
            // passes.
            if (editedSecurities.getBook(1).getCurrentLot().add(editView.lotField.getBigDecimal()).//
                    compareTo(BigDecimal.ZERO) < 0) {
                showMessage("残存保有数がマイナスになります。");
                editView.lotField.requestFocus();
                return false;
            }
        }

        // A summary text from the summary reference is required for every mode.
        if (editView.tekRef.getNames().isEmpty()) {
            showMessage("摘要を入力して下さい");
            editView.tekRef.name.requestFocus();
            return false;
        }

        return true;

    }

    /**
     * 既に同じ証券ＩＤが有効に登録されているかどうかチェック
     *
     * @return true：既に存在が有効。false：削除されている or まだ存在しない
     */
    private boolean isExist() {
        // Looks up the entered ID for this company with getOne. Any returned record counts as
        // existing.
        VsSearchCondition condition = new VsSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setVsID(editView.securitiesIDField.getValue());

        ValuableSecurities exist = null;

        try {
            exist = (ValuableSecurities) request(ValuableSecuritiesGetter.class, "getOne", condition);
        } catch (TException ex) {
            errorHandler(ex);
        }
        // A failed lookup leaves exist null, so the result is false and validation moves on.
        boolean isExist = (exist != null);

        return isExist;

    }

    /**
     * ダイアログで入力した内容を取得する
     *
     * @return 入力内容を入れたEntity
     * @throws TException
     */
    private VsAction getNewEntryInfoFromDialog() throws TException {

        // NEW builds a fresh ValuableSecurities whose book 1 carries the base information entered
        // in the dialog.
        if (trade.equals(Trade.NEW)) {

            ValuableSecurities vs = new ValuableSecurities();
            VsBook newBook = vs.createBook(1);

            VsBaseInfo baseInfo = createBaseInfo();
            newBook.setBaseInfo(baseInfo);

            AcquisitionOrSellingAction action = createAcquisitionAction(newBook);
            action.setDivision(TransactionDivision.Acquisition);
            return action;
        }

        if (trade.equals(Trade.ADD)) {
            // ADD attaches the action to the fetched book 1, whose base information is locked in
            // the dialog.
            AcquisitionOrSellingAction action = createAcquisitionAction(editedSecurities.getBook(1));
            action.setDivision(TransactionDivision.Adding);
            return action;
        }
        if (trade.equals(Trade.SELL)) {
            // SELL starts from the same field values as ADD. It then replaces the acquisition
            // deltas with row 1 of the trade table, which caluculateSelledValues filled with
            // prorated acquisition values.
            AcquisitionOrSellingAction action = createAcquisitionAction(editedSecurities.getBook(1));
            action.setDivision(TransactionDivision.Selling);

            action.setIncDecAcquisitionValue(editView.tradeTable.getDecimalValueAt(1, VsTradeTable.COLUMN.SYUTOKU_T));
            action.setIncDecAcquisitonValueInKeyCur(editView.tradeTable.getDecimalValueAt(1,
                    VsTradeTable.COLUMN.SYUTOKU_K));
            // 機能通貨での取得簿価の作成

            BigDecimal incDecLot = action.getIncDecLot();
            BigDecimal lot = action.getLot();
            int decimalPoint = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();

            // Functional-currency deltas are prorated as value times the lot change, divided by
            // the action's lot, rounded to functional-currency digits. For example, 900,000 times
            // -100 divided by 300 gives -300,000.
            BigDecimal selledAcqValue = DecimalUtil.divideRound(//
                    action.getAcquisitonValueInFuncCur().multiply(incDecLot), lot, decimalPoint);
            BigDecimal selledBookValue = DecimalUtil.divideRound(//
                    action.getBookValueInFuncCur().multiply(incDecLot), lot, decimalPoint);

            action.setIncDecAcquisitonValueInFuncCur(selledAcqValue);
            action.setIncDecBookValueInFuncCur(selledBookValue);

            return action;
        }
        // Reached only when trade matches none of the three modes.
        return null;

    }

    /**
     * ダイアログから基本情報を生成する
     *
     * @return 基本情報
     */
    private VsBaseInfo createBaseInfo() {
        // Used only for NEW. Every base-information value comes straight from the dialog, plus the
        // current company code.
        VsBaseInfo baseInfo = new VsBaseInfo();
        baseInfo.setCompanyCode(getCompanyCode());
        baseInfo.setVsID(editView.securitiesIDField.getValue());
        baseInfo.setName(editView.securitiesNameField.getValue());
        baseInfo.setSecuritiesKind(editView.securitiesCategoryRef.getEntity());
        baseInfo.setBrokerageCompany(editView.brokerageCompanyRef.getEntity());
        baseInfo.setDepartment(editView.departmentRef.getEntity());
        baseInfo.setTradeCurrency(editView.currencyRef.getEntity());
        baseInfo.setTermDivision(editView.termDisision.getTermDivision());
        baseInfo.setRedemptionDate(editView.redemptionDateFeild.getValue());
        baseInfo.setRemarks_1(editView.remarksField_1.getValue());
        baseInfo.setRemarks_2(editView.remarksField_2.getValue());
        baseInfo.setRemarks_3(editView.remarksField_3.getValue());
        baseInfo.setRemarks_4(editView.remarksField_4.getValue());

        return baseInfo;
    }

    /**
     * ダイアログから取得のAcquisitionOrSellingActionを生成する
     *
     * @param book 原簿
     * @return 取得のAcquisitionOrSellingAction
     * @throws TException
     */
    private AcquisitionOrSellingAction createAcquisitionAction(VsBook book) throws TException {

        // The book and acquisition deltas are both set from the same amount fields, so for NEW and
        // ADD they are equal. SELL overwrites the acquisition pair afterwards.
        AcquisitionOrSellingAction action = new AcquisitionOrSellingAction(book);

        action.setTradeDate(editView.tradeDateField.getValue());
        action.setDeliveryDate(editView.deliveryDateField.getValue());

        action.setIncDecAcquisitionValue(editView.acquisitionValueInTradeCurField.getBigDecimal());
        action.setIncDecAcquisitonValueInKeyCur(editView.acquisitionValueInKeyCurField.getBigDecimal());
        action.setIncDecBookValue(editView.acquisitionValueInTradeCurField.getBigDecimal());
        action.setIncDecBookValueInKeyCur(editView.acquisitionValueInKeyCurField.getBigDecimal());
        action.setIncDecLot(editView.lotField.getBigDecimal());
        action.setRate(editView.rateField.getBigDecimal());
        action.setTekCode(editView.tekRef.getCode());
        action.setTekiyou(editView.tekRef.getNames());

        // 機能通貨建金額の設定
        BigDecimal functionalRate = getFunctionalCurrencyRate();
        // The functional rate is 1 when the trade currency is the functional currency. It is null
        // when the currency or delivery date is missing. A lookup TException propagates to
        // btnSettle_Click's inner catch.
        BigDecimal acqValueInFunc = convertFuncAmount(functionalRate, editView.acquisitionValueInTradeCurField.getBigDecimal());

        action.setIncDecAcquisitonValueInFuncCur(acqValueInFunc);
        // As with the trade and key amounts, the functional book value delta equals the functional
        // acquisition delta.
        action.setIncDecBookValueInFuncCur(acqValueInFunc);
        action.setFuncRate(functionalRate);

        return action;

    }

    /**
     * 閉じるボタン押下時処理
     */
    protected void btnClose_Click() {

        // Only ADD and SELL fetched a security, so only they release the exclusion before the
        // dialog is hidden.
        if (trade != Trade.NEW) {
            releaseExclusion();
        }

        editView.setVisible(false);

    }

    /**
     * 排他解除を行う
     */
    private void releaseExclusion() {

        // Needs editedSecurities from an earlier fetch. Company code and VS ID identify what to
        // release.
        VsBaseInfo baseInfo = editedSecurities.getBaseInfo();

        ExcludedData target = new ExcludedData(baseInfo.getCompanyCode(), baseInfo.getVsID());

        try {
            request(VsExcludingManager.class, "releaseExclusion", target);
        } catch (TException ex) {
            // A failed release is reported but not rethrown, so the caller carries on, for example
            // hiding the dialog.
            errorHandler(ex);

        }
    }

    /**
     * 一行分のデータを取得
     *
     * @param vs
     * @return 一行分のデータ
     */
    private List<Object> getRowData(ValuableSecurities vs) {

        // Only the first book is shown. Each row holds seven cells: ID, name, category code and
        // name, current trade division name, transaction date as a YMD string, and the VsBook used
        // later for selection.
        VsBook book = vs.getBookList().get(0);

        List<Object> list = new ArrayList<>();

        list.add(book.getBaseInfo().getVsID());
        list.add(book.getBaseInfo().getName());
        list.add(book.getBaseInfo().getSecuritiesKind().getCode());
        list.add(book.getBaseInfo().getSecuritiesKind().getName());
        list.add(book.getCurrentTrade().getTRADE_KBN().name);
        list.add(DateUtil.toYMDString(book.getCurrentTrade().getTRANSACT_DATE()));
        list.add(book);

        return list;
    }

    /**
     * 追加・売却・削除ボタンの有効設定
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the three row-dependent buttons are toggled. New and Search are never disabled
        // here.
        mainView.btnAdd.setEnabled(bln);
        mainView.btnSell.setEnabled(bln);
        mainView.btnDelete.setEnabled(bln);
    }

    /**
     * 検索時入力チェック<br>
     * 検索条件が正しく入力されているかどうかチェックする。<br>
     * チェック条件：<br>
     * 証券ＩＤFROMはTOを超えてはいけない
     *
     * @return 入力エラーが発生しない場合true
     */
    protected boolean isInputCorrectWhenSearch() {
        // 証券ＩＤFROMがTOを超えることがないことをチェック
        if (!mainView.vsRefRange.isSmallerFrom()) {
            // An ID range whose From exceeds its To shows message I00068 and returns focus to the
            // From field.
            showMessage(editView, "I00068");
            mainView.vsRefRange.getFieldFrom().requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 通貨リファレンスの通貨コード変更
     */
    private void changedCurrency() {
        // setCurrecy sets the rate to 1 for the key currency or clears it otherwise. The rate is
        // then overwritten with the looked-up rate, and changedRate converts the trade amount
        // again.
        Currency currency = editView.currencyRef.getEntity();
        setCurrecy(currency);
        editView.rateField.setNumberValue(getCurrencyRate());
        changedRate();
    }

    /**
     * 通貨に応じたレートの取得
     *
     * @return 通貨レート
     */
    private BigDecimal getCurrencyRate() {
        // Returns 1 for the key currency whatever the date. Returns null when there is no currency
        // or delivery date, or after reporting a failed lookup.
        try {
            Currency currency = editView.currencyRef.getEntity();
            if (currency == null) {
                return null;
            }
            // Comparing by code means a different Currency object for the key currency still gets
            // rate 1.
            if (currency.getCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {
                return BigDecimal.ONE;
            }
            Date date = editView.deliveryDateField.getValue();
            if (date == null) {
                return null;
            }

            return (BigDecimal) request(RateManager.class, "getRate", currency, date);
        } catch (TException ex) {
            errorHandler(ex);
            return null;
        }
    }

    /**
     * 通貨に応じた機能通貨レートの取得
     *
     * @return 機能通貨レート
     * @throws TException
     */
    private BigDecimal getFunctionalCurrencyRate() throws TException {
        try {
            Currency currency = editView.currencyRef.getEntity();
            if (currency == null) {
                return null;
            }
            // Rate 1 applies when the trade currency is the functional currency. Otherwise the
            // rate comes from the delivery date, with null for a missing currency or date.
            if (currency.getCode().equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
                return BigDecimal.ONE;
            }
            Date date = editView.deliveryDateField.getValue();
            if (date == null) {
                return null;
            }

            return (BigDecimal) request(RateManager.class, "getFunctionalRate", currency, date);
        } catch (TException ex) {
            // A failed lookup stops the registration; the settle button shows the error.
            throw ex;
        }
    }

    /**
     * 通貨とレートの設定
     *
     * @param currency 通貨コード
     */
    private void setCurrecy(Currency currency) {
        editView.currencyRef.setEntity(currency);

        // With no currency the rate and key amount are cleared and locked, since nothing can be
        // converted.
        if (currency == null) {
            editView.rateField.clear();
            editView.rateField.setEditable(false);
            editView.acquisitionValueInKeyCurField.clear();
            editView.acquisitionValueInKeyCurField.setEditable(false);
            return;
        }

        String currencyCode = currency.getCode();
        boolean isKey = getCompany().getAccountConfig().getKeyCurrency().getCode().equals(currencyCode);

        editView.rateField.setEditable(!isKey);
        // The key currency gets rate 1 at once. A foreign currency is left empty until a
        // delivery-date lookup fills it.
        editView.rateField.setNumberValue(isKey ? BigDecimal.ONE : null);
        changedRate();

        editView.acquisitionValueInKeyCurField.setEditable(!isKey);
        // Only the trade-currency field takes the currency's digit count. The key-currency field
        // keeps key digits.
        int digit = currency.getDecimalPoint();

        // 取引通貨建へ小数点指定数変更
        editView.acquisitionValueInTradeCurField.setDecimalPoint(digit);

    }

    /**
     * レート変更時の処理
     */
    private void changedRate() {
        Currency currency = editView.currencyRef.getEntity();

        // Without a currency or a trade amount there is nothing to convert, and the key amount is
        // left as it is.
        if (currency == null || editView.acquisitionValueInTradeCurField.isEmpty()) {
            return;
        }

        BigDecimal inAmount = editView.acquisitionValueInTradeCurField.getBigDecimal();

        // The key amount is replaced by the trade amount converted at the rate now in the field.
        editView.acquisitionValueInKeyCurField.setNumber(convertKeyAmount(inAmount));
    }

    /**
     * 邦貨換算
     *
     * @param inAmount 取引通貨での取得価額
     * @return 換算後の値
     */
    private BigDecimal convertKeyAmount(BigDecimal inAmount) {

        // A null or zero amount converts to zero without calling the calculator.
        if (DecimalUtil.isNullOrZero(inAmount)) {
            return BigDecimal.ZERO;
        }

        // The rate is read as it stands, which may be empty after a currency change that found no
        // rate.
        BigDecimal rate = editView.rateField.getBigDecimal();
        Company kcompany = getCompany();
        Currency currency = editView.currencyRef.getEntity();

        if (kcompany == null || currency == null) {
            return BigDecimal.ZERO;
        }

        // Conversion follows the company's rounding rule, its convert type and the key currency's
        // digits, plus the currency's rate power.
        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

        param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
        param.setConvertType(kcompany.getAccountConfig().getConvertType());
        param.setDigit(kcompany.getAccountConfig().getKeyCurrency().getDecimalPoint());
        param.setForeignAmount(inAmount);
        param.setRate(rate);
        param.setRatePow(currency.getRatePow());

        return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
    }

    /**
     * 機能通貨換算
     *
     * @param functionalRate 機能通貨レート
     * @param tradeValue 取引通貨建金額
     * @return 機能通貨建金額
     */

    private BigDecimal convertFuncAmount(BigDecimal functionalRate, BigDecimal tradeValue) {
        TCalculator calculator = TCalculatorFactory.getCalculator();
        TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
        // The convert type is the opposite of the company's: MULTIPLICATION becomes DIVIDE, and
        // any other setting becomes MULTIPLICATION. The functional rate is thus applied the other
        // way round from the key rate.
        exchangeParam.setConvertType((getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION) ? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
        exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
        // The result is rounded to the functional currency's digits using the company's rounding
        // rule.
        exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
        exchangeParam.setRate(functionalRate);
        exchangeParam.setForeignAmount(tradeValue);

        BigDecimal acqValueInFunc = calculator.exchangeKeyAmount(exchangeParam);
        return acqValueInFunc;

    }

    /**
     * 金額入力変更時の処理
     */
    private void changedInputAmount() {
        // Unlike changedRate, there is no guard here. convertKeyAmount itself returns zero for a
        // null or zero amount or a missing currency.
        BigDecimal result = convertKeyAmount(editView.acquisitionValueInTradeCurField.getBigDecimal());
        editView.acquisitionValueInKeyCurField.setNumber(result);

    }

    /**
     * 日付変更時の処理
     */
    private void changedDate() {
        // Compares the rate in the field with a fresh lookup for the new delivery date.
        BigDecimal old = editView.rateField.getBigDecimal();
        BigDecimal nuw = getCurrencyRate();

        // When no rate is found, only the rate field is cleared. The key amount keeps its earlier
        // value.
        if (nuw == null) {
            editView.rateField.clear();
            return;
        }
        // An unchanged rate, compared by value so 1 and 1.00 are equal, skips the reconversion.
        if (old.compareTo(nuw) == 0) {
            return;
        }

        editView.rateField.setNumberValue(nuw);
        changedRate();
    }

    /**
     * 売却・償還の算出
     */
    private void caluculateSelledValues() {

        // Each balance of book 1 is multiplied by the negative lot entered and divided by the
        // current lot, rounded to trade or key digits. For example, a book value of 1,000,000 over
        // 200 units, selling -50, gives -250,000.
        VsBook book = editedSecurities.getBook(1);

        BigDecimal currentLot = book.getCurrentLot();
        BigDecimal selledLot = editView.lotField.getBigDecimalValue();
        int keyDec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        int tradeDec = editView.currencyRef.getEntity().getDecimalPoint();

        BigDecimal selledBookValue = DecimalUtil.divideRound(book.getCurrentBookValue().multiply(selledLot), currentLot, tradeDec);
        // The prorated trade-currency book value goes into the amount field as the decrease that
        // createAcquisitionAction later reads.
        editView.acquisitionValueInTradeCurField.setNumberValue(selledBookValue);//差増額
        BigDecimal selledBookValueInKey = DecimalUtil.divideRound(//
                book.getCurrentBookValueInKeyCur().multiply(selledLot), currentLot, keyDec);
        editView.acquisitionValueInKeyCurField.setNumberValue(selledBookValueInKey);

        BigDecimal selledSyutokuValue = DecimalUtil.divideRound(//
                book.getCurrentAcquisitonValue().multiply(selledLot), currentLot, tradeDec);
        BigDecimal selledSyutokuValueInKey = DecimalUtil.divideRound(//
                book.getCurrentAcquisitonValueInKeyCur().multiply(selledLot), currentLot, keyDec);

        // The digits are set before the deltas, so the table has them before completeValues runs.
        editView.tradeTable.setKeyDec(keyDec);
        editView.tradeTable.setTradeDec(tradeDec);
        editView.tradeTable.setIncDecBoka_T(selledBookValue);
        editView.tradeTable.setIncDecBoka_K(selledBookValueInKey);
        editView.tradeTable.setIncDecSYUTOKU_T(selledSyutokuValue);
        editView.tradeTable.setIncDecSYUTOKU_K(selledSyutokuValueInKey);
        editView.tradeTable.setIncDecLot(editView.lotField.getBigDecimal());

        editView.tradeTable.completeValues();
    }

    /**
     * テーブルに金額を設定 新規・追加専用
     */
    private void setTradeTable() {
        // For NEW and ADD, the book and acquisition deltas are both the entered amounts. A missing
        // currency gives 0 trade digits and an empty currency code.
        int keyDec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        Currency tradeCur = editView.currencyRef.getEntity();
        int tradeDec = tradeCur != null ? tradeCur.getDecimalPoint() : 0;

        editView.tradeTable.setKeyDec(keyDec);
        editView.tradeTable.setTradeDec(tradeDec);
        editView.tradeTable.setCurrencyCode(tradeCur != null ? tradeCur.getCode() : "");
        editView.tradeTable.setIncDecBoka_T(editView.acquisitionValueInTradeCurField.getBigDecimal());
        editView.tradeTable.setIncDecBoka_K(editView.acquisitionValueInKeyCurField.getBigDecimal());
        editView.tradeTable.setIncDecSYUTOKU_T(editView.acquisitionValueInTradeCurField.getBigDecimal());
        editView.tradeTable.setIncDecSYUTOKU_K(editView.acquisitionValueInKeyCurField.getBigDecimal());
        editView.tradeTable.setIncDecLot(editView.lotField.getBigDecimal());

        // completeValues runs last, after all deltas and the lot are in place, matching the order
        // in caluculateSelledValues.
        editView.tradeTable.completeValues();
    }

}
