/*
 * Writes a list of PC_ERR_DAT error records into a one-sheet spreadsheet, one row per record under
 * five fixed columns, and returns its bytes; getExcel wraps any exception in TException.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.pc.model.othersystem.PC_ERR_DAT;

/**
 * 【他システム】エラーデータ一覧（画面）
 */
public class OtherSystemErrDataExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public OtherSystemErrDataExcel(String lang) {
        super(lang);
    }

    /**
     * エクセル取得
     * 
     * @param pcErrDatlist エラーデータリスト
     * @return binary
     * @throws TException
     */
    public byte[] getExcel(List<PC_ERR_DAT> pcErrDatlist) throws TException {

        try {
            createReport(pcErrDatlist);
            return getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * レポートの作成
     * 
     * @param pcErrDatList エラーデータリスト
     */
    public void createReport(List<PC_ERR_DAT> pcErrDatList) {

        // An empty list yields a sheet with only the five column titles.
        TExcelSheet sheet = addSheet(getWord("C02018"));

        sheet.addColumn(getWord("C10062"), 6400); // 部門
        sheet.addColumn(getWord("C02458"), 6400);// 受付日付
        sheet.addColumn(getWord("C02459"), 2400);// 受付連番
        sheet.addColumn(getWord("C00605"), 6400);// 伝票番号
        sheet.addColumn(getWord("C01589"), 32000);// エラーメッセージ
        // 部門、受付日付、受付連番、伝票番号、エラーメッセージ
        for (PC_ERR_DAT pcErrDat : pcErrDatList) {
            TExcelRow row = sheet.addRow();
            // 部門略称
            row.addCell(pcErrDat.getDEP_NAME_S());
            // 受付日付
            row.addCell(pcErrDat.getUKE_DATE());
            // 受付連番
            row.addCell(pcErrDat.getSEQ());
            // 伝票番号
            row.addCell(pcErrDat.getDEN_NO());
            // エラーメッセージ
            pcErrDat.setErrMsg();
            // setErrMsg runs on each record just before its message parts are read. The cell text
            // is getMessage applied to the main message and word list, followed directly by the
            // additional message with no separator.
            row.addCell(getMessage(pcErrDat.getMainMsg(), pcErrDat.getWordList()) + pcErrDat.getAddMsg());
        }
    }
}
