/*
 * Turns an accrual-transit search result into Excel bytes. getExcel stores the search condition
 * and the currency's decimal places in fields, then calls createReport. createReport first calls
 * createSheet, which reads that stored condition to lay out header columns from the item level and
 * settlement term. It then adds one row per detail, writing identity cells and amount cells in the
 * same order as those columns. Because createSheet reads the condition field, calling createReport
 * on a fresh instance with no prior getExcel throws a NullPointerException. Any change to the
 * columns in createSheet must be mirrored in the cells written by createReport.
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
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitBook;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitHeader;

/**
 * PC売掛債務推移表検索結果(Excel版)
 */
public class PcAccrualTransitExcel extends TExcel {

    /** 条件 */
    protected PcAccrualTransitGetterCondition condition;

    /** 小数点以下桁数 */
    protected int decPoint = 0;

    /**
     * @param lang 言語
     */
    public PcAccrualTransitExcel(String lang) {
        super(lang);
    }

    /**
     * Excelデータ作成.
     * 
     * @param bean PC売掛債務推移表検索結果
     * @return 実績表検索結果(Excel)
     * @throws TException
     */
    public byte[] getExcel(PcAccrualTransitBook bean) throws TException {

        // Every exception raised below, including runtime ones such as a null company, account
        // config or currency, a failed cast or a short amount array, reaches the caller wrapped in
        // a TException.
        try {
            condition = bean.getCondition();

            // 通貨取得
            Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
            // Kept in a field rather than a local because createReport reads it for every amount
            // cell it writes.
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
    public void createReport(PcAccrualTransitBook bean) {
        // createSheet must run before any row is added, since it creates the sheet and its header
        // row from the condition field.
        TExcelSheet sheet = createSheet();

        for (LedgerSheet sheetBean : bean.getSheet()) {

            PcAccrualTransitHeader header = (PcAccrualTransitHeader) sheetBean.getHeader();

            for (LedgerSheetDetail detailBean : sheetBean.getDetail()) {

                PcAccrualTransitDetail detail = (PcAccrualTransitDetail) detailBean;

                TExcelRow row = sheet.addRow();

                // For a month term, identity cells are written only when the header is the first
                // half. When the header is not the first half, no amount branch below matches
                // either, so the row gets no cells at all.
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
                // Month layout has 15 cells: months 0 to 5, the first-half subtotal, months 6 to
                // 11, the second-half subtotal, then the full year. This needs an amount array of
                // at least 12 entries and matches the 15 month-term columns in createSheet.
                if (SettlementTerm.MONTH == condition.getSettlementTerm() && header.isFirstHalf()) {
                    // 上半期
                    for (int i = 0; i < 6; i++) {
                        row.addCell(detail.getAmount()[i], dPoint);
                    }
                    // 上半期小計
                    row.addCell(detail.getFirstHalfSumAmount(), dPoint);

                    // 下半期
                    for (int i = 6; i < 12; i++) {
                        row.addCell(detail.getAmount()[i], dPoint);
                    }
                    // 下半期小計
                    row.addCell(detail.getSecondHalfSumAmount(), dPoint);
                    // 通期
                    row.addCell(detail.getSumAmount(), dPoint);

                } else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
                    // 四半期

                    // 第1四半期
                    row.addCell(detail.getQuoterSumAmountAt(1), dPoint);

                    // 第2四半期
                    row.addCell(detail.getQuoterSumAmountAt(2), dPoint);
                    // Quarters 2 to 4 are each followed by their getToQuoterSumAmountAt value,
                    // giving seven cells. That matches the seven quarter-term columns, so the
                    // quarter-4 getToQuoterSumAmountAt value falls under the last (C01970) column.
                    row.addCell(detail.getToQuoterSumAmountAt(2), dPoint);

                    // 第3四半期
                    row.addCell(detail.getQuoterSumAmountAt(3), dPoint);
                    row.addCell(detail.getToQuoterSumAmountAt(3), dPoint);

                    // 第4四半期
                    row.addCell(detail.getQuoterSumAmountAt(4), dPoint);
                    row.addCell(detail.getToQuoterSumAmountAt(4), dPoint);

                } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
                    // 半期

                    // 上半期
                    row.addCell(detail.getFirstHalfSumAmount(), dPoint);

                    // 下半期
                    row.addCell(detail.getSecondHalfSumAmount(), dPoint);

                    // 通期
                    row.addCell(detail.getSumAmount(), dPoint);

                } else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
                    // 通期
                    row.addCell(detail.getSumAmount(), dPoint);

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

        // Code columns are 4200 wide and name columns 8400, and every period column is 5000.
        TExcelSheet sheet = addSheet(getWord("C10959"));

        // Item, sub-item and detail-item header labels are prefixed with the names taken from the
        // company's account config.
        AccountConfig ac = condition.getCompany().getAccountConfig();

        // 会社
        sheet.addColumn(getWord("C00596"), 4200);
        sheet.addColumn(getWord("C00685"), 8400);

        // 品目
        sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200);
        sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400);

        // 品目
        if (condition.getItemLevel() != ItemLevel.ITEM) {
            sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);
            sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);
        }

        // 明細
        if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
            sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);
            sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);
        }

        // The number of period columns added here must equal the number of amount cells
        // createReport writes for the same term: 1 for YEAR, 3 for HALF, 7 for QUARTER and 15 for
        // MONTH.
        if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
            // 通期

            // 年計
            sheet.addColumn(getWord("C01970"), 5000);

        } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
            // 半期

            // 上半期
            sheet.addColumn(getWord("C02834"), 5000);

            // 下半期
            sheet.addColumn(getWord("C02835"), 5000);

            // 年計
            sheet.addColumn(getWord("C01970"), 5000);

        } else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
            // 四半期

            // 第1四半期
            sheet.addColumn(getWord("C10918"), 5000);

            // 第2四半期
            sheet.addColumn(getWord("C10919"), 5000);
            sheet.addColumn(getWord("C10960"), 5000);

            // 第3四半期
            sheet.addColumn(getWord("C10920"), 5000);
            sheet.addColumn(getWord("C11053"), 5000);

            // 第4四半期
            sheet.addColumn(getWord("C10921"), 5000);

            // 年計
            sheet.addColumn(getWord("C01970"), 5000);

        } else if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
            // 月
            FiscalPeriod fp = condition.getCompany().getFiscalPeriod();

            // 期初日
            Date initialDate = DateUtil.getDate(fp.getFiscalYear(condition.getSlipDate()),
                                                fp.getMonthBeginningOfPeriod(),
                                                1);

            // 上半期
            for (int i = 0; i < 6; i++) {
                // Headers for offsets 0 to 11 from initialDate, which is day 1 of the period's
                // starting month in the fiscal year that contains the slip date. For example, with
                // a starting month of 4, offsets 0 to 5 label months 4 to 9.
                Date date = DateUtil.addMonth(initialDate, i);
                sheet.addColumn(DateUtil.toYMString(date), 5000);
            }
            // 上半期小計
            sheet.addColumn(getWord("C03315"), 5000);

            // 下半期
            for (int i = 6; i < 12; i++) {
                Date date = DateUtil.addMonth(initialDate, i);
                sheet.addColumn(DateUtil.toYMString(date), 5000);
            }
            // 下半期小計
            sheet.addColumn(getWord("C03316"), 5000);
            // 年計
            sheet.addColumn(getWord("C01970"), 5000);

        }

        return sheet;
    }

}
