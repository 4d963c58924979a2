/*
 * Writes a list of voyage calculation records to a single spreadsheet sheet, one row per record,
 * and returns it as bytes through getExcel. createReport takes the caption prefixes and the key
 * currency's decimal count from the company's account configuration, defines a fixed column
 * layout, then fills each row in the same order. The only optional part is the detail item pair,
 * added to both the headers and every row when the configuration uses detail items.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 航海計算書Excelフォーマットクラス
 */
public class VoyageCalculationExcel extends TExcel {

    /**
     * @param lang
     */
    public VoyageCalculationExcel(String lang) {
        super(lang);
    }

    /**
     * Excelイメージバイナリ取得 複数シート
     * 
     * @param company
     * @param voyageList
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(Company company, List<VoyageCalculation> voyageList) throws TException {
        try {
            // The report must be built before getBinary is read; any exception while building is
            // rethrown as TException.
            createReport(company, voyageList);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票生成
     * 
     * @param company
     * @param voyageList
     */
    public void createReport(Company company, List<VoyageCalculation> voyageList) {

        // シート作成
        TExcelSheet sheet = addSheet(getWord("C11565"));

        // 勘定科目設定マスタ取得
        AccountConfig config = company.getAccountConfig();

        String kmkName = company.getAccountConfig().getItemName();
        String hkmName = company.getAccountConfig().getSubItemName();
        String ukmName = company.getAccountConfig().getDetailItemName();
        String knr1Name = company.getAccountConfig().getManagement1Name();
        String knr2Name = company.getAccountConfig().getManagement2Name();
        String knr3Name = company.getAccountConfig().getManagement3Name();
        // All four amounts on every row are written with this one decimal count taken from the key
        // currency.
        int keyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();

        // 手差しカラム定義
        sheet.addColumn(getWord("C00567"), 6000); // データ区分
        // Name columns use the configured name alone as their caption, while code columns append
        // the same word suffix to it.
        sheet.addColumn(knr1Name + getWord("C00174"), 6000); // 管理1コード
        sheet.addColumn(knr1Name, 6000); // 管理1名
        sheet.addColumn(knr2Name + getWord("C00174"), 6000); // 管理2コード
        sheet.addColumn(knr2Name, 6000); // 管理2名

        sheet.addColumn(getWord("C00599"), 6000); // 伝票日付
        sheet.addColumn(getWord("C00605"), 6000); // 伝票番号
        sheet.addColumn(getWord("C00569"), 6000); // 摘要
        sheet.addColumn(getWord("C01178"), 6000); // 証憑番号
        sheet.addColumn(getWord("C00917"), 6000); // 伝票入力区分名
        sheet.addColumn(getWord("C02829"), 6000); // ステータス
        
        sheet.addColumn(kmkName + getWord("C00174"), 6000); // 勘定科目コード
        sheet.addColumn(kmkName, 6000); // 勘定科目名
        sheet.addColumn(hkmName + getWord("C00174"), 6000); // 補助科目コード
        sheet.addColumn(hkmName, 6000); // 補助科目名
        // With detail items enabled the layout has 30 columns, otherwise 28; the matching check in
        // the row loop must stay in step with this one.
        if (config.isUseDetailItem()) {
            sheet.addColumn(ukmName + getWord("C00174"), 6000); // 内訳科目コード
            sheet.addColumn(ukmName, 6000); // 内訳科目名
        }

        sheet.addColumn(getWord("C01557"), 6000); // 借方計
        sheet.addColumn(getWord("C01640"), 6000); // （うち税）
        sheet.addColumn(getWord("C01559"), 6000); // 貸方計
        sheet.addColumn(getWord("C01641"), 6000); // （うち税）

        // The third management pair sits after the amounts rather than beside the first two, and
        // the row code below follows the same placement.
        sheet.addColumn(knr3Name + getWord("C00174"), 6000); // 管理3コード
        sheet.addColumn(knr3Name, 6000); // 管理3名

        sheet.addColumn(getWord("C00431"), 6000); // 発生日
        sheet.addColumn(getWord("C00863") + getWord("C00174"), 6000); // 部門コード
        sheet.addColumn(getWord("C00863"), 6000); // 部門名
        sheet.addColumn(getWord("C01642") + getWord("C00174"), 6000); // 税コード
        sheet.addColumn(getWord("C01642"), 6000); // 税名
        sheet.addColumn(getWord("C00408") + getWord("C00174"), 6000); // 取引先コード
        sheet.addColumn(getWord("C00408"), 6000); // 取引先名

        // 帳票データ作成
        for (VoyageCalculation eachVC : voyageList) {

            // Each record yields exactly one row; an empty list leaves the sheet with only its
            // column definitions.
            TExcelRow excelRow = sheet.addRow();

            // The data division value is mapped to a word code and then translated; the status
            // below is translated from its name the same way, so getStatus must not return null.
            excelRow.addCell(getWord(DataDivision.getDataDivisionName(eachVC.getDataDivision()))); // データ区分
            excelRow.addCell(eachVC.getManagement1Code()); // 管理1コード
            excelRow.addCell(eachVC.getManagement1Name()); // 管理1名
            excelRow.addCell(eachVC.getManagement2Code()); // 管理2コード
            excelRow.addCell(eachVC.getManagement2Name()); // 管理2名

            excelRow.addCell(eachVC.getSlipDate()); // 伝票日付
            excelRow.addCell(eachVC.getSlipNo()); // 伝票番号
            excelRow.addCell(eachVC.getSlipRemark()); // 摘要
            excelRow.addCell(eachVC.getEvidenceNo()); // 証憑番号
            excelRow.addCell(eachVC.getSlipTypeName()); // 伝票入力区分名
            excelRow.addCell(getWord(eachVC.getStatus().getName())); // ステータス
            
            excelRow.addCell(eachVC.getItemCode()); // 勘定科目コード
            excelRow.addCell(eachVC.getItemName()); // 勘定科目名
            excelRow.addCell(eachVC.getSubItemCode()); // 補助科目コード
            excelRow.addCell(eachVC.getSubItemName()); // 補助科目名
            // Cells must follow the column order above exactly, including this detail item check,
            // or later values fall under the wrong headers.
            if (config.isUseDetailItem()) {
                excelRow.addCell(eachVC.getDetailItemCode()); // 内訳科目コード
                excelRow.addCell(eachVC.getDetailItemName()); // 内訳科目名
            }

            // Debit and credit totals each sit beside their tax portion, matching the order of the
            // four amount headers.
            excelRow.addCell(eachVC.getDR(), keyDecimalPoint); // 借方計
            excelRow.addCell(eachVC.getDRTax(), keyDecimalPoint); // うち税
            excelRow.addCell(eachVC.getCR(), keyDecimalPoint); // 貸方計
            excelRow.addCell(eachVC.getCRTax(), keyDecimalPoint); // うち税

            excelRow.addCell(eachVC.getManagement3Code()); // 管理3コード
            excelRow.addCell(eachVC.getManagement3Name()); // 管理3名

            excelRow.addCell(eachVC.getOccurDate()); // 発生日
            excelRow.addCell(eachVC.getDepartmentCode()); // 部門コード
            excelRow.addCell(eachVC.getDepartmentName()); // 部門名
            excelRow.addCell(eachVC.getTaxCode()); // 税コード
            excelRow.addCell(eachVC.getTaxName()); // 税区分名
            excelRow.addCell(eachVC.getCustomerCode()); // 取引先コード
            excelRow.addCell(eachVC.getCustomerName()); // 取引先名
        }

    }
}
