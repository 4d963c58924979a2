/*
 * Draws a landscape error list of transfer data on a TReportLayout page: initFrameSize sets the
 * frame, drawHeader prints the title, company, page number, date, time, acceptance number and a
 * bordered row of column headings, and drawDetail prints one bordered row per detail followed by
 * three note lines. Both drawing methods use the same static width constants in the same order, so
 * heading cells, detail cells and their vertical borders line up. The last column, the transfer
 * amount, takes whatever ledger width the other eight columns leave.
 */
package jp.co.zaltefen.trans2.ep.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.ep.model.fbdata.FbDataErrorListBook;
import jp.co.zaltefen.trans2.ep.model.fbdata.FbDataErrorListDetail;
import jp.co.zaltefen.trans2.ep.model.fbdata.FbDataErrorListHeader;

/**
 * 振込データエラーリスト（レイアウト系クラス）
 */
public class FbDataErrorListLayout extends TReportLayout {

    /** 社員コード幅 */
    protected static double EMPLOYEECODE_WIDTH = 2.0;

    /** 社員名幅 */
    protected static double EMPLOYEENAME_WIDTH = 6.8;

    /** 振込銀行コード幅 */
    protected static double FURICBKCODE_WIDTH = 3.2;

    /** 社員振込銀行コード幅 */
    protected static double EMPFURIBNKCODE_WIDTH = 3.2;

    /** 社員振込支店コード幅 */
    protected static double EMPFURISTNCODE_WIDTH = 3.2;

    /** 社員預金区分幅 */
    protected static double EMPKOZAKBN_WIDTH = 1.6;

    /** 社員預金番号幅 */
    protected static double EMPYKNNO_WIDTH = 1.6;

    /** 社員預金種別呼称カナ幅 */
    protected static double EMPYKNKANA_WIDTH = 1.6;

    /** 振込金額幅 */
    protected static double FURIKIN_WIDTH = 4.8;

    /**
     * コンストラクタ
     * @param lang 言語
     * @throws TException
     */
    public FbDataErrorListLayout(String lang) throws TException {
        super(lang);
    }

    /**
     * フレームサイズ初期設定
     * 
     * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
     */
    @Override
    protected void initFrameSize() {
        // The right border that both drawing methods place at x = 27.6 falls just inside this 27.7
        // frame width.
        setFrameSize(27.7, 21);
        setFrameLocation(1, 1);
    }

    /**
     * 帳票Bookを返す
     * @return FbDataErrorListBook
     */
    protected FbDataErrorListBook getBook() {
        // The shared book field is cast on every call, so the book given to this layout must be an
        // FbDataErrorListBook or a ClassCastException follows.
        return (FbDataErrorListBook) book;
    }

    /**
     * ヘッダ部の出力処理
     * 
     * @param header FbDataErrorListHeader
     * @throws TException
     */
    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        // The header passed in must be an FbDataErrorListHeader; the company and acceptance number
        // are read from it.
        FbDataErrorListHeader h = (FbDataErrorListHeader) header;
        // The book's title is used as a word key, so the printed title comes from getWord rather
        // than from the raw value.
        drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0.0, 0.0);

        // 会社名を出力
        drawer.drawText(leftStyle, h.getCompany().getName(), 0.0, 1.0);

        LedgerCellTable cellTable = new LedgerCellTable();
        // The page-number, date and time blocks all start at x = 0 with the same 26-wide
        // right-aligned label cell and differ only in y (1.0, 1.3, 1.6), so they stack in a
        // right-hand column.
        cellTable.addCell(new LedgerCell(rightStyle, 26, getWord("C01585") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, -256, getPageNoChar()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, 26, getWord("C00902") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, -256, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, 26, getWord("C00903") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, -256, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.6));

        // 受付NO
        cellTable = new LedgerCellTable();
        // The acceptance number shares y = 1.6 with the time but uses a left style and a 1.6-wide
        // label, so the two sit at opposite ends of the same line.
        cellTable.addCell(new LedgerCell(leftStyle, 1.6, getWord("C10373") + ":"));
        cellTable.addCell(new LedgerCell(leftStyle, -256, h.getAcceptNo()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.6));

        // ヘッダ部出力
        double x = 0;
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, EMPLOYEECODE_WIDTH, getWord("C00697")));// 社員コード
        cellTable.addCell(new LedgerCell(centerStyle, EMPLOYEENAME_WIDTH, getWord("C00807")));// 社員名
        cellTable.addCell(new LedgerCell(centerStyle, FURICBKCODE_WIDTH, getWord("C00810")));// 振込銀行コード
        cellTable.addCell(new LedgerCell(centerStyle, EMPFURIBNKCODE_WIDTH, getWord("C00811")));// 社員振込銀行コード
        cellTable.addCell(new LedgerCell(centerStyle, EMPFURISTNCODE_WIDTH, getWord("C00812")));// 社員振込支店コード
        cellTable.addCell(new LedgerCell(centerStyle, EMPKOZAKBN_WIDTH, getWord("C04263")));// 社員預金区分
        cellTable.addCell(new LedgerCell(centerStyle, EMPYKNNO_WIDTH, getWord("C00794")));// 社員預金番号
        cellTable.addCell(new LedgerCell(centerStyle, EMPYKNKANA_WIDTH, getWord("C02062")));// 社員預金種別呼称カナ
        // The eight fixed widths sum to 2.0+6.8+3.2+3.2+3.2+1.6+1.6+1.6 = 23.2, so for a ledger
        // width of 27.6 the amount column gets 4.4.
        x = drawer.getLedgerDoubleWidth()
            - (EMPLOYEECODE_WIDTH + EMPLOYEENAME_WIDTH + FURICBKCODE_WIDTH + EMPFURIBNKCODE_WIDTH
               + EMPFURISTNCODE_WIDTH + EMPKOZAKBN_WIDTH + EMPYKNNO_WIDTH + EMPYKNKANA_WIDTH);
        cellTable.addCell(new LedgerCell(centerStyle, x, getWord("C02471")));// 振込金額
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

        // 枠線を設定
        x = 0;
        // Borders are placed at the running sum of the column widths: x = 0, 2.0, 8.8, 12.0, 15.2,
        // 18.4, 20.0, 21.6 and 23.2, each from y 2.6 to 3.0, so changing any width constant moves
        // the text cells and these lines together.
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPLOYEECODE_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPLOYEENAME_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += FURICBKCODE_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPFURIBNKCODE_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPFURISTNCODE_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPKOZAKBN_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPYKNNO_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        x += EMPYKNKANA_WIDTH;
        drawer.drawVerticalLine(middleLineStyle, x, 2.6, 3.0);
        // The right edge is a fixed 27.6, while the two horizontal rules below run to the ledger
        // width.
        drawer.drawVerticalLine(middleLineStyle, 27.6, 2.6, 3.0);
        drawer.drawLine(middleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
        drawer.drawLine(middleLineStyle, 0, 3, drawer.getLedgerDoubleWidth(), 3);
    }

    /**
     * 明細行の出力処理
     * 
     * @param list FbDataErrorListDetail
     * @throws TException
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        // Rows start at y = 3.0, the bottom rule of the heading box, and each row is 0.5 high;
        // three details fill 3.0 to 4.5.
        double x = 0;
        double y = 3.0;

        // Every item in the list is drawn in order; nothing here checks how many rows fit in the
        // frame.
        for (int i = 0; i < list.size(); i++) {

            // Each item must be an FbDataErrorListDetail, or the cast fails.
            FbDataErrorListDetail detail = (FbDataErrorListDetail) list.get(i);

            // 明細部出力
            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable = new LedgerCellTable();
            // Employee code and name are left-aligned and the bank and account fields centred,
            // using the same widths as the heading so each value sits under its heading.
            cellTable.addCell(leftStyle, EMPLOYEECODE_WIDTH, detail.getEmployeeCode()); // 社員コード
            cellTable.addCell(leftStyle, EMPLOYEENAME_WIDTH, detail.getEmployeeName()); // 社員名
            cellTable.addCell(centerStyle, FURICBKCODE_WIDTH, detail.getFuriCbkCode()); // 振込銀行コード
            cellTable.addCell(centerStyle, EMPFURIBNKCODE_WIDTH, detail.getEmpFuriBnkCode()); // 社員振込銀行コード
            cellTable.addCell(centerStyle, EMPFURISTNCODE_WIDTH, detail.getEmpFuriStnCode()); // 社員振込支店コード
            cellTable.addCell(centerStyle, EMPKOZAKBN_WIDTH, detail.getEmpKozaKbn()); // 社員預金区分
            cellTable.addCell(centerStyle, EMPYKNNO_WIDTH, detail.getEmpYknNo()); // 社員預金番号
            cellTable.addCell(centerStyle, EMPYKNKANA_WIDTH, detail.getEmpYknKana()); // 社員預金種別呼称カナ
            x = drawer.getLedgerDoubleWidth()
                - (EMPLOYEECODE_WIDTH + EMPLOYEENAME_WIDTH + FURICBKCODE_WIDTH + EMPFURIBNKCODE_WIDTH
                   + EMPFURISTNCODE_WIDTH + EMPKOZAKBN_WIDTH + EMPYKNNO_WIDTH + EMPYKNKANA_WIDTH);
            cellTable.addCell(centerStyle, x, detail.getFuriKin()); // 振込金額
            // Unlike the header, the row table is placed with plain coordinates instead of a
            // JCUnit.Point.
            drawer.drawText(cellTable, 0, y);

            // 枠線を設定
            x = 0;
            // Only the vertical borders and a bottom rule are drawn per row; the top edge is the
            // previous row's bottom rule or the heading's rule at y = 3.0.
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPLOYEECODE_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPLOYEENAME_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += FURICBKCODE_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPFURIBNKCODE_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPFURISTNCODE_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPKOZAKBN_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPYKNNO_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            x += EMPYKNKANA_WIDTH;
            drawer.drawVerticalLine(middleLineStyle, x, y, y + 0.5);
            drawer.drawVerticalLine(middleLineStyle, 27.6, y, y + 0.5);
            drawer.drawLine(middleLineStyle, 0, y + 0.5, drawer.getLedgerDoubleWidth(), y + 0.5);

            // Advancing y after the rules keeps the next row directly below this one with no gap.
            y += 0.5;
        }

        // 注釈を出力
        drawer.drawText(leftStyle, getWord("C04260"), 0.0, y + 0.5);
        drawer.drawText(leftStyle, getWord("C04261"), 0.0, y + 1.0);
        drawer.drawText(leftStyle, getWord("C04262"), 0.0, y + 1.5);
    }
}
