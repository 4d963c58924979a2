/*
 * Exports a list of occurrence details for a cash-flow dialog into one Excel sheet. createReport
 * adds a fixed set of columns, with the detail-item pair added only when the account config
 * enables detail items, then writes one row per detail in the same order. getExcel calls
 * createReport and returns the binary form, wrapping any exception in TException.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition;

public class PcCashFlowDialogExcel extends TExcel {

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public PcCashFlowDialogExcel(String lang) {
        super(lang);
    }

    /**
     * Excelデータ作成.
     * 
     * @param condition 検索条件
     * @param results 帳簿データ
     * @return 帳票Excel
     * @throws TException 
     */
    public byte[] getExcel(PcCashFlowGetterCondition condition, List<OccurDetail> results)
            throws TException {
        // A null condition or list, or a missing currency, surfaces here as a TException.
        try {

            // 帳票生成
            createReport(condition, results);

            return getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票生成
     * 
     * @param condition 検索条件
     * @param occurDetails 帳簿データ
     */
    public void createReport(PcCashFlowGetterCondition condition, List<OccurDetail> occurDetails) {

        // 画面表示
        TExcelSheet sheet = addSheet(getWord("C11357"));

        // This account config supplies the item, sub-item and detail labels, the detail-item flag
        // and the currency used for decimal places.
        AccountConfig ac = condition.getCompany().getAccountConfig();

        // 伝票日付
        sheet.addColumn(getWord("C00599"), 3200);
        // 伝票番号
        sheet.addColumn(getWord("C00605"), 5400);
        // 摘要
        sheet.addColumn(getWord("C00119"), 14000);
        // 増加額
        sheet.addColumn(getWord("C00328"), 4200);
        // 減少額
        sheet.addColumn(getWord("C00161"), 4200);
        // 資金繰りCD
        sheet.addColumn(getWord("C10936"), 3200);
        // 資金繰り名称
        sheet.addColumn(getWord("C10937"), 9000);
        // 品目
        sheet.addColumn(ac.getItemName() + getWord("C00174"), 3200);
        sheet.addColumn(ac.getItemName() + getWord("C00518"), 6200);
        // 品目
        sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 3200);
        sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 6200);
        // 明細
        if (ac.isUseDetailItem()) {
            sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 3200);
            sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 6200);
        }
        // 入金伝票日付
        sheet.addColumn(getWord("C10938"), 3200);
        // 入金伝票番号
        sheet.addColumn(getWord("C10939"), 5400);

        // 小数点以下桁数
        int decPoint = ac.getCurrency(condition.getCurrencyType()).getDecimalPoint();

        // An empty list still produces a sheet that holds only the header columns.
        for (OccurDetail occurDetail : occurDetails) {

            // 行
            TExcelRow row = sheet.addRow();

            // 伝票日付
            row.addCell(occurDetail.getSlipDate());
            // 伝票番号
            row.addCell(occurDetail.getSlipNo());
            // 摘要
            row.addCell(occurDetail.getRemark());
            // 増加額
            row.addCell(occurDetail.getIncrease(), decPoint);
            // 減少額
            row.addCell(occurDetail.getDecrease(), decPoint);
            // 資金繰りCD
            row.addCell(occurDetail.getCashflowCode());
            // 資金繰り名称
            row.addCell(occurDetail.getCashflowName());
            // 品目
            row.addCell(occurDetail.getItemCode());
            row.addCell(occurDetail.getItemName());
            // 品目
            row.addCell(occurDetail.getSubItemCode());
            row.addCell(occurDetail.getSubItemName());
            // 明細
            if (ac.isUseDetailItem()) {
                row.addCell(occurDetail.getDetailItemCode());
                row.addCell(occurDetail.getDetailItemName());
            }
            // 入金伝票日付
            row.addCell(occurDetail.getCashSlipDate());
            // 入金伝票番号
            row.addCell(occurDetail.getCashSlipNo());
        }
    }
}
