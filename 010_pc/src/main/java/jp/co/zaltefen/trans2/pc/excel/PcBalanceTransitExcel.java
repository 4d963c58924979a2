/*
 * Converts a payment-balance-transit search result into Excel bytes. getExcel stores the condition
 * and the currency's decimal places in fields, then calls createReport. createReport calls
 * createSheet, which builds header columns from the stored condition, and then writes one row per
 * detail. Each row holds identity cells followed by a previous-balance cell and the balances for
 * the chosen settlement term. Since createSheet reads the condition field, getExcel has to set it
 * before createReport runs.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitBook;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitHeader;

/**
 * PC支払残高推移表検索結果(Excel版)
 */
public class PcBalanceTransitExcel extends TExcel {

    /** 条件 */
    protected PcBalanceTransitGetterCondition condition;

    /** 小数点以下桁数 */
    protected int decPoint = 0;

    /**
     * @param lang 言語
     */
    public PcBalanceTransitExcel(String lang) {
        super(lang);
    }

    /**
     * Excelデータ作成.
     * 
     * @param bean PC支払残高推移表検索結果
     * @return 実績表検索結果(Excel)
     * @throws TException
     */
    public byte[] getExcel(PcBalanceTransitBook bean) throws TException {

        try {
            // Stored in a field because createSheet and createReport both read it.
            condition = bean.getCondition();

            // 通貨取得
            Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
            // The currency is looked up through getAccountConfig, while createSheet takes names
            // from getPcAccountConfig on the same condition.
            decPoint = currency.getDecimalPoint();

            // 帳票生成
            createReport(bean);

            return getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * @param bean
     */
    public void createReport(PcBalanceTransitBook bean) {
        // createSheet must be called first so that the header row exists before any data row, and
        // it fails with a NullPointerException if condition has not been set.
        TExcelSheet sheet = createSheet();

        for (LedgerSheet sheetBean : bean.getSheet()) {

            PcBalanceTransitHeader header = (PcBalanceTransitHeader) sheetBean.getHeader();

            for (LedgerSheetDetail detailBean : sheetBean.getDetail()) {

                PcBalanceTransitDetail detail = (PcBalanceTransitDetail) detailBean;

                TExcelRow row = sheet.addRow();

                // For a month term, only first-half headers get identity cells. For other headers,
                // no amount branch matches either, so the added row is left without cells.
                if (SettlementTerm.MONTH == condition.getSettlementTerm() && !header.isFirstHalf()) {
                    // 何もしない
                } else {
                    // 会社
                    row.addCell(header.getCompanyCode());
                    row.addCell(header.getCompanyName());

                    // 品目
                    row.addCell(detail.getPcItemCode());
                    row.addCell(detail.getPcItemName());

                    // 品目
                    if (condition.getItemLevel() != ItemLevel.ITEM) {
                        row.addCell(detail.getPcSubItemCode());
                        row.addCell(detail.getPcSubItemName());
                    }

                    // 明細
                    if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
                        row.addCell(detail.getPcDetailItemCode());
                        row.addCell(detail.getPcDetailItemName());
                    }
                }

                int dPoint = decPoint;
                // Month layout writes the previous balance and then amounts 0 to 11, for 13 cells
                // that match the carry-forward column plus 12 month columns. The amount array must
                // hold at least 12 entries.
                if (SettlementTerm.MONTH == condition.getSettlementTerm() && header.isFirstHalf()) {
                    // 月推移

                    // 前残高
                    row.addCell(detail.getPreBalance(), dPoint);

                    // 各月
                    for (int i = 0; i < 12; i++) {
                        row.addCell(detail.getAmount()[i], dPoint);
                    }

                } else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
                    // 四半期

                    // 前残高
                    row.addCell(detail.getPreBalance(), dPoint);

                    // 各四半期
                    for (int i = 1; i <= 4; i++) {
                        // Writes getQuoterAmountAt for quarters 1 to 4 after the previous balance,
                        // for five cells in all.
                        row.addCell(detail.getQuoterAmountAt(i), dPoint);
                    }

                } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
                    // 上下半期

                    // 前残高
                    row.addCell(detail.getPreBalance(), dPoint);

                    // 上下半期
                    row.addCell(detail.getFirstHalfAmount(), dPoint);
                    row.addCell(detail.getSecondHalfAmount(), dPoint);

                } else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
                    // 通期

                    // 前残高
                    row.addCell(detail.getPreBalance(), dPoint);
                    // 通期の残高のみ取得
                    row.addCell(detail.getAmount()[11], dPoint);

                }

            }

        }
    }

    /**
     * シート作成.
     * 
     * @return シート
     */
    protected TExcelSheet createSheet() {

        // Item code and name headers use fixed word codes here rather than a name from the account
        // config, while the sub-item and detail labels still use config names.
        TExcelSheet sheet = addSheet(getWord("C11356"));

        // 会社
        sheet.addColumn(getWord("C00596"), 4200);
        sheet.addColumn(getWord("C00685"), 8400);

        // 品目
        sheet.addColumn(getWord("C10279"), 4200);
        sheet.addColumn(getWord("C10281"), 8400);

        // 品目
        PcAccountConfig ac = condition.getPcAccountConfig();

        if (condition.getItemLevel() != ItemLevel.ITEM) {
            sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);
            sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);
        }

        // 明細
        if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
            sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);
            sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);
        }

        // The period columns added here total 2 for YEAR, 3 for HALF, 5 for QUARTER and 13 for
        // MONTH, one per cell written by createReport.
        if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
            // 通期

            // 前月繰越
            sheet.addColumn(getWord("C02569"), 5000);
            // 年月計
            sheet.addColumn(getWord("C10917"), 5000);

        } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
            // 半期

            // 前月繰越
            sheet.addColumn(getWord("C02569"), 5000);
            // 上半期
            sheet.addColumn(getWord("C02834"), 5000);
            // 下半期
            sheet.addColumn(getWord("C02835"), 5000);

        } else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
            // 四半期

            // 前月繰越
            sheet.addColumn(getWord("C02569"), 5000);
            // 第1四半期
            sheet.addColumn(getWord("C10918"), 5000);
            // 第2四半期
            sheet.addColumn(getWord("C10919"), 5000);
            // 第3四半期
            sheet.addColumn(getWord("C10920"), 5000);
            // 第4四半期
            sheet.addColumn(getWord("C10921"), 5000);

        } else if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
            // 月推移

            // 前月繰越
            sheet.addColumn(getWord("C02569"), 5000);

            // The 12 month headers start at day 1 of the period's starting month in the fiscal
            // year of the slip date, each label offset by i months.
            FiscalPeriod fp = condition.getCompany().getFiscalPeriod();

            // 期初日
            Date initialDate = DateUtil.getDate(fp.getFiscalYear(condition.getSlipDate()),
                                                fp.getMonthBeginningOfPeriod(),
                                                1);

            for (int i = 0; i < 12; i++) {
                Date date = DateUtil.addMonth(initialDate, i);
                sheet.addColumn(DateUtil.toYMString(date), 5000);
            }

        }

        return sheet;
    }

}
