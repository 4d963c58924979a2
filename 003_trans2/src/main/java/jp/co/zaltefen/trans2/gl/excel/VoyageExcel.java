/*
 * Builds a one-sheet spreadsheet listing voyages and returns it as bytes: getExcel calls
 * createReport to add the sheet, headers and rows to the inherited workbook, then reads the
 * finished binary. Column headers come from the company's account configuration, and the two
 * constructor flags decide which management name heads the third and fourth columns and whether a
 * rate column is added.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Voyage一覧Excel作成
 */
public class VoyageExcel extends TExcel {

    /** 管理2使用フラグ */
    protected boolean isUseManagement2;

    /** 為替レート表示フラグ */
    protected boolean isShowRate;

    /**
     * インスタンス作成
     * 
     * @param lang
     * @param isUseManagement2
     * @param isShowRate
     */
    public VoyageExcel(String lang, boolean isUseManagement2, boolean isShowRate) {
        super(lang);
        this.isUseManagement2 = isUseManagement2;
        this.isShowRate = isShowRate;
    }

    /**
     * EXCEL発行
     * 
     * @param company
     * @param alist
     * @return byte[]
     * @throws TException
     */
    public byte[] getExcel(Company company, List<Voyage> alist) throws TException {
        // Any failure while building or serializing is rewrapped as TException, so callers handle
        // one exception type.
        try {
            createReport(company, alist);
            // Order matters here: createReport must have added the sheet and rows before the
            // binary is taken.
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票作成
     * 
     * @param company
     * @param alist
     */
    public void createReport(Company company, List<Voyage> alist) {

        // sheet作成
        TExcelSheet sheet = addSheet(getWord("C11682"));

        // 会社から勘定設定を取得
        AccountConfig ac = company.getAccountConfig();

        // 各管理項目名称取得
        String knr1Name = ac.getManagement1Name();
        // Both names are read, but only one is used, chosen below by isUseManagement2.
        String knr2Name = ac.getManagement2Name();
        String knr3Name = ac.getManagement3Name();

        // カラム幅を設定
        sheet.addColumn(knr1Name + getWord("C00174"), 6000);
        sheet.addColumn(knr1Name, 6000);
        // The third and fourth headers use the management 2 name when isUseManagement2 is true,
        // otherwise the management 3 name; the row cells below come from getManagementXCode and
        // getManagementXName either way.
        sheet.addColumn(isUseManagement2 ? knr2Name + getWord("C00174") : knr3Name + getWord("C00174"), 6000);
        sheet.addColumn(isUseManagement2 ? knr2Name : knr3Name, 6000);
        sheet.addColumn(getWord("C11570"), 6000);
        sheet.addColumn(getWord("C11572"), 6000);
        // Header and rows both test isShowRate, so the sheet has seven columns with the rate and
        // six without, and every row matches its header count.
        if (isShowRate) {
            // 為替レート表示時のみ為替レート列追加
            sheet.addColumn(getWord("C11567"), 6000);
        }

        // One row per voyage in list order; an empty list leaves the sheet with its columns and no
        // data rows, while a null list fails here and reaches the caller of getExcel as
        // TException.
        for (Voyage bean : alist) {
            TExcelRow newRow = sheet.addRow();

            newRow.addCell(bean.getManagement1Code());
            newRow.addCell(bean.getManagement1Name());
            newRow.addCell(bean.getManagementXCode());
            newRow.addCell(bean.getManagementXName());
            // Begin and end dates become text through DateUtil.toYMDHMString before they are
            // written to the cell.
            newRow.addCell(DateUtil.toYMDHMString(bean.getBeginDate()), 0);
            newRow.addCell(DateUtil.toYMDHMString(bean.getEndDate()), 0);
            if (isShowRate) {
                // 為替レート表示時のみ為替レート列追加
                newRow.addCell(bean.getRate(), 0);
            }
        }
    }
}
