/*
 * Writes allocation rule master data to a single Excel sheet and returns it as bytes. getExcel
 * runs createReport and then reads the binary from the base class, so the workbook that
 * createReport fills is what gets returned. createReport depends on the company passed to the
 * constructor, whose account configuration decides the item header names and whether detail item
 * columns exist. It adds the header columns first, then one row per rule with cells in the same
 * column order.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 配賦ルールEXCEL出力
 */
public class AllocationRuleExcel extends TExcel {

    /** 現在の会社 */
    protected Company company = null;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param company 会社
     */
    public AllocationRuleExcel(String lang, Company company) {
        super(lang);
        this.company = company;
    }

    /**
     * 帳票用Excelファイルを作成し、バイナリデータで返す
     * 
     * @param allocationRuleList 配賦ルールDTO
     * @return Excelファイルバイナリ
     * @throws TException 処理例外
     */
    public byte[] getExcel(List<AllocationRuleData> allocationRuleList) throws TException {
        // Any exception from building or serializing the workbook, checked or unchecked, is
        // rethrown wrapped in TException.
        try {
            createReport(allocationRuleList);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票を編集する
     * 
     * @param allocationRuleList 配賦ルールDTO
     */
    public void createReport(List<AllocationRuleData> allocationRuleList) {

        TExcelSheet sheet = addSheet(getWord("C11696"));// 配賦ルールマスタ

        // company must be non-null here, because its account configuration is read for the header
        // names and the detail item flag.
        AccountConfig ac = company.getAccountConfig();

        sheet.addColumn(getWord("C11623"), 4200);// 配賦番号
        sheet.addColumn(getWord("C11697"), 8400);// 配賦名称
        sheet.addColumn(getWord("C11621"), 4200);// 段数
        sheet.addColumn(getWord("C11698"), 4200);// 精算方針
        sheet.addColumn(getWord("C01652"), 4200);// 摘要コード
        sheet.addColumn(getWord("C00569"), 8400);// 摘要名称
        sheet.addColumn(getWord("C00572"), 4200);// 勘定科目コード
        // A null or empty configured item name falls back to the translated default header. The
        // sub item header below follows the same rule.
        if (!Util.isNullOrEmpty(company.getAccountConfig().getItemName())) {
            sheet.addColumn(company.getAccountConfig().getItemName(), 8400);// 勘定科目名称
        } else {
            sheet.addColumn(getWord("C00700"), 8400);// 勘定科目名称
        }
        sheet.addColumn(getWord("C00602"), 4200);// 補助科目コード
        if (!Util.isNullOrEmpty(company.getAccountConfig().getSubItemName())) {
            sheet.addColumn(company.getAccountConfig().getSubItemName(), 8400);// 補助科目名称
        } else {
            sheet.addColumn(getWord("C00701"), 8400);// 補助科目名称
        }
        // The same isUseDetailItem flag gates the detail columns in the header and in every row,
        // which keeps row cells lined up with the headers.
        if (ac.isUseDetailItem()) {
            sheet.addColumn(getWord("C00603"), 4200);// 内訳科目コード
            sheet.addColumn(getWord(company.getAccountConfig().getDetailItemName()), 8400);// 内訳科目名称
        }
        sheet.addColumn(getWord("C04005"), 4200);// コスト区分
        sheet.addColumn(getWord("C11699"), 4200);// 作成順序
        sheet.addColumn(getWord("C11631"), 8400);// 配賦方法
        sheet.addColumn(getWord("C11632"), 8400);// コストドライバ

        // An empty list yields a sheet with headers only.
        for (AllocationRuleData allocationRule : allocationRuleList) {

            TExcelRow row = sheet.addRow();

            row.addCell(allocationRule.getCode());// allocationruleNo 配賦番号
            row.addCell(allocationRule.getName());// allocationruleName 配賦名称
            row.addCell(allocationRule.getStage());// stage 段数
            // For settlement policy, creation order and method, the value's getName result is
            // passed through getWord, so the cell holds the translated label rather than the raw
            // name.
            row.addCell(getWord(allocationRule.getSettlementPer().getName()), 0);// settlementpolicy
                                                                                 // 精算方針
            row.addCell(allocationRule.getRemarkCode());// 摘要コード
            row.addCell(allocationRule.getRemarkName());// 摘要名称
            row.addCell(allocationRule.getItemCode());// 勘定科目コード
            row.addCell(allocationRule.getItemName());// 勘定科目名称
            row.addCell(allocationRule.getSubItemCode());// niCode 補助科目コード
            row.addCell(allocationRule.getSubItemName());// niName 補助科目名称
            if (ac.isUseDetailItem()) {
                row.addCell(allocationRule.getDetailItemCode());// 内訳科目コード
                row.addCell(allocationRule.getDetailItemName());// 内訳科目名称
            }
            row.addCell(getWord(allocationRule.getMakeSorting().getName()), 0);// analyticalcostkbn
            // Only PROPORTION rules carry cost driver data. Every other method writes two blank
            // cells instead, so each row has the same number of cells whatever its method.
            row.addCell(getWord(allocationRule.getMethod().getName()), 0);// allocationruleprocess
                                                                          // 配賦方法

            if (allocationRule.getMethod() == AllocationMethodType.PROPORTION) {
                // 比例の場合、コストドライバが選択される
                row.addCell(allocationRule.getCostDriverCode());// CostDriverCode コストドライバコード
                row.addCell(allocationRule.getCostDriverName());// CostDriverName コストドライバ名称
            } else {
                // 比例以外の場合、コストドライバ情報は登録されていないため、空白を設定
                row.addCell("");// CostDriverCode コストドライバコード
                row.addCell("");// CostDriverName コストドライバ名称
            }
        }
    }
}
