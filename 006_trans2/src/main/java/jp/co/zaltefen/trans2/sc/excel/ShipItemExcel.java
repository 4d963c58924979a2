/*
 * Exports ship expense item records to a one-sheet Excel workbook and returns the bytes through
 * getExcel. createReport first defines headings from message keys and then writes one row per
 * ShipItem. Each row holds the item's code and names, account, sub-account and optional detail
 * sub-account code/name pairs for the ship, departure and sales items, and finally the group and
 * agreement type. The company's account config decides whether the three detail pairs appear, and
 * the same check guards both headings and cells, so they stay aligned.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;

/**
 * 船費目EXCEL出力
 */
public class ShipItemExcel extends TExcel {

    /** 会社 */
    protected Company company = null;

    /**
     * コンストラクター
     * 
     * @param lang
     * @param company
     */
    public ShipItemExcel(String lang, Company company) {
        super(lang);
        // The company is only used later, when createReport reads its account config, so it must
        // be non-null before a report is built.
        this.company = company;
    }

    /**
     * 変換したExcelバイナリ情報を取得する
     *
     * @param list 
     * @return Binary
     * @throws TException
     */
    public byte[] getExcel(List<ShipItem> list) throws TException {

        // Any exception, including runtime errors from null fields during row building, is
        // rethrown as TException.
        try {
            // レポートを作成
            createReport(list);

            // バイナリを返す
            return getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 指定されたリストからExcelを生成する
     * 
     * @param list
     */
    public void createReport(List<ShipItem> list) {

        // シートを新規作成
        TExcelSheet sheet = addSheet(getWord("CSC160"));

        // 勘定構成設定
        AccountConfig ac = company.getAccountConfig();

        // カラム設定 
        sheet.addColumn(getWord("CSC099"), 8400);
        // Headings are translated through getWord, the same way as the agreement type cell in each
        // row.
        sheet.addColumn(getWord("CSC100"), 12600);
        sheet.addColumn(getWord("CSC101"), 8400);
        sheet.addColumn(getWord("CSC102"), 8400);
        sheet.addColumn(getWord("CSC103"), 12600);
        sheet.addColumn(getWord("CSC104"), 8400);
        sheet.addColumn(getWord("CSC105"), 12600);

        // With detail items off there are 18 columns, and with them on there are 24, two extra for
        // each of the three item groups.
        if (ac.isUseDetailItem()) {
            // 船費目：明細補助勘定科目
            sheet.addColumn(getWord("CSC106"), 8400);
            sheet.addColumn(getWord("CSC107"), 12600);
        }

        sheet.addColumn(getWord("CSC108"), 8400);
        sheet.addColumn(getWord("CSC109"), 12600);
        sheet.addColumn(getWord("CSC110"), 8400);
        sheet.addColumn(getWord("CSC111"), 12600);

        // This must use the same flag as the departure cells below, or the sales and group cells
        // would shift by two.
        if (ac.isUseDetailItem()) {
            // 出港費目：明細補助勘定科目
            sheet.addColumn(getWord("CSC112"), 8400);
            sheet.addColumn(getWord("CSC113"), 12600);
        }

        sheet.addColumn(getWord("CSC114"), 8400);
        sheet.addColumn(getWord("CSC115"), 12600);
        sheet.addColumn(getWord("CSC116"), 8400);
        sheet.addColumn(getWord("CSC117"), 12600);

        if (ac.isUseDetailItem()) {
            // 売上費目：明細補助勘定科目
            sheet.addColumn(getWord("CSC118"), 8400);
            sheet.addColumn(getWord("CSC119"), 12600);
        }

        // The last three headings cover the group code, the group name and the agreement type, the
        // three cells ending each row.
        sheet.addColumn(getWord("CSC120"), 8400);
        sheet.addColumn(getWord("CSC121"), 12600);
        sheet.addColumn(getWord("CSC122"), 12600);

        // 内容をセットする
        for (ShipItem bean : list) {

            // Each item gets exactly one row, in list order; an empty list gives a sheet with
            // headings only.
            TExcelRow newRow = sheet.addRow();

            newRow.addCell(bean.getCode());
            newRow.addCell(bean.getName());
            newRow.addCell(bean.getNames());

            // 船費目：勘定科目
            newRow.addCell(bean.getShipKmkCode());
            newRow.addCell(bean.getShipKmkName());
            // 船費目：補助科目
            newRow.addCell(bean.getShipHkmCode());
            newRow.addCell(bean.getShipHkmName());

            // This flag is the same one checked when the headings were added, so the cell count
            // per row matches the 18- or 24-column layout.
            if (ac.isUseDetailItem()) {
                // 船費目：明細補助科目
                newRow.addCell(bean.getShipUkmCode());
                newRow.addCell(bean.getShipUkmName());
            }

            // 出港費目：勘定科目
            newRow.addCell(bean.getLaunchOPKmkCode());
            newRow.addCell(bean.getLaunchOPKmkName());
            // 出港費目：補助科目
            newRow.addCell(bean.getLaunchOPHkmCode());
            newRow.addCell(bean.getLaunchOPHkmName());

            if (ac.isUseDetailItem()) {
                // 出港費目：明細補助科目
                newRow.addCell(bean.getLaunchOPUkmCode());
                newRow.addCell(bean.getLaunchOPUkmName());
            }

            // 売上費目：勘定科目
            newRow.addCell(bean.getSellKmkCode());
            newRow.addCell(bean.getSellKmkName());
            // 売上費目：補助科目
            newRow.addCell(bean.getSellHkmCode());
            newRow.addCell(bean.getSellHkmName());

            if (ac.isUseDetailItem()) {
                // 売上費目：明細補助科目
                newRow.addCell(bean.getSellUkmCode());
                newRow.addCell(bean.getSellUkmName());
            }

            // 費目種類
            newRow.addCell(bean.getGrpCode());
            newRow.addCell(bean.getGrpName());
            // The agreement type's name is passed through getWord like the headings, so the cell
            // shows the translated word rather than the stored name.
            newRow.addCell(getWord(bean.getAgreementType().getName()));
        }

    }

}
