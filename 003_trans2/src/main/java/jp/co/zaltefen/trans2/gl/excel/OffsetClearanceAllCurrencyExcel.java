/*
 * Fills the detail area of a clearance form across all currencies by overriding writeDetail. Each
 * detail gets a row with its month, its day, three management values, its line description and its
 * debit and credit amounts. Styled empty rows pad the area, then a Total row and a Balance row
 * follow. It starts after endRowNum and returns the row number of the Balance row. The totals and
 * balance are summed from the whole slip only when endFlg is true; otherwise they are zero.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.MissingResourceException;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceDetail;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 消込帳票(全通貨)
 */
public class OffsetClearanceAllCurrencyExcel extends OffsetClearanceExcel {

    /**
     * コンストラクタ
     * 
     * @param langInfo
     */
    public OffsetClearanceAllCurrencyExcel(String langInfo) {
        super(langInfo);
    }

    /**
     * 明細行の作成
     * 
     * @param details
     * @param endFlg
     * @param endRowNum
     * @return 作成後の最終行番号
     */
    @Override
    protected int writeDetail(List<SWK_DTL> details, boolean endFlg, int endRowNum) {
        // プロパティより管理項目名を取得
        String column1Name = "notUse";
        String column2Name = "notUse";
        String column3Name = "notUse";
        // rowNum is incremented before each write, so the first detail lands on endRowNum + 1.
        int rowNum = endRowNum;
        TExcelRow row = null;
        OffsetClearanceTemplate pro = null;

        try {
            // The three management columns are named by server properties. If a property is
            // missing, the lookup stops there, and that column and the later ones keep "notUse".
            column1Name = ServerConfig.getProperty("trans.GL0370.column1.name");
            column2Name = ServerConfig.getProperty("trans.GL0370.column2.name");
            column3Name = ServerConfig.getProperty("trans.GL0370.column3.name");
        } catch (MissingResourceException ex) {
            // 処理なし
        }

        for (int count = 0; count < details.size(); count++) {
            // 行をカウントアップ
            rowNum++;

            OffsetClearanceDetail dtl = (OffsetClearanceDetail) details.get(count);

            row = sheet.getRow(rowNum);

            Date date = dtl.getHAS_DATE();

            // Only the first detail row uses the Top variants of each style; later rows use the
            // plain ones.
            pro = (count == 0) ? OffsetClearanceTemplate.dtlCenterLeftTop : OffsetClearanceTemplate.dtlCenterLeft;
            row.setCellValue(0, String.valueOf(DateUtil.getMonth(date)), pro);

            pro = (count == 0) ? OffsetClearanceTemplate.dtlCenterTop : OffsetClearanceTemplate.dtlCenter;
            row.setCellValue(1, String.valueOf(DateUtil.getDay(date)), pro);

            pro = (count == 0) ? OffsetClearanceTemplate.dtlLeftTop : OffsetClearanceTemplate.dtlLeft;
            row.setCellValue(2, getManagementValue(column1Name, dtl), pro);
            row.setCellValue(3, getManagementValue(column2Name, dtl), pro);
            row.setCellValue(4, getManagementValue(column3Name, dtl), pro);
            row.setCellValue(5, dtl.getSWK_GYO_TEK(), pro);

            pro = (count == 0) ? OffsetClearanceTemplate.dtlDebitTop : OffsetClearanceTemplate.dtlDebit;
            // Each amount is the balance amount (null replaced by avoidNull) plus the tax input
            // amount, on both the debit and credit sides.
            row.setCellValue(6, DecimalUtil.avoidNull(dtl.getDebitBalanceAmount()).add(
                                                                                       dtl.getDebitTaxInputAmount()),
                             pro);

            pro = (count == 0) ? OffsetClearanceTemplate.dtlCreditTop : OffsetClearanceTemplate.dtlCredit;
            row.setCellValue(7, DecimalUtil.avoidNull(dtl.getCreditBalanceAmount()).add(
                                                                                        dtl.getCreditTaxInputAmount()),
                             pro);

            // 行の高さを設定
            row.setHeight(getDetailRowHeight());
        }

        // 指定した行数だけ空行を作成する
        int emptyCellNum = 38 - details.size();

        // 空行作成
        if (emptyCellNum != 0) {
            // Runs emptyCellNum + 1 times, and the Total row is then written over the last padded
            // row. Example: with 10 details, 29 empty rows are styled, rows +11 to +38 stay blank
            // and the Total row lands on endRowNum + 39.
            for (int i = 0; i < emptyCellNum + 1; i++) {
                rowNum++;
                row = sheet.getRow(rowNum);
                // Each padded row covers the eight columns 0 to 7, with a left-edge style in
                // column 0 and the credit style in column 7. The row height is set when column 7
                // is reached.
                for (int q = 0; q < 8; q++) {
                    if (q == 0) {
                        pro = OffsetClearanceTemplate.dtlCenterLeft;
                    } else if (q == 7) {
                        row.setHeight(getDetailRowHeight());
                        pro = OffsetClearanceTemplate.dtlCredit;
                    } else {
                        pro = OffsetClearanceTemplate.dtlLeft;
                    }
                    row.setCellValue(q, "", pro);
                }
            }
        } else {
            // With exactly 38 details there is no padding, so this step still puts the Total row
            // on endRowNum + 39.
            rowNum++;
        }

        // 合計行作成
        row = sheet.getRow(rowNum);

        // 罫線のみの列を作成
        for (int i = 0; i < 5; i++) {
            // Columns 0 to 4 of the Total row hold only borders, with a left-edge style in column
            // 0.
            pro = (i == 0) ? OffsetClearanceTemplate.totalRowLeft : OffsetClearanceTemplate.totalRow;
            row.setCellValue(i, "", pro);
        }

        // 合計値作成
        BigDecimal debitTotal = BigDecimal.ZERO;
        BigDecimal creditTotal = BigDecimal.ZERO;
        row.setCellValue(5, "Total", OffsetClearanceTemplate.totalBoldRow);

        // The totals cover every detail of the slip, not only this call's list, and they use the
        // same balance-plus-tax formula as the detail rows.
        if (endFlg) {
            for (SWK_DTL dtl : slip.getDetails()) {
                OffsetClearanceDetail d = (OffsetClearanceDetail) dtl;
                debitTotal = debitTotal.add(DecimalUtil.avoidNull(d.getDebitBalanceAmount()).add(
                                                                                                 d.getDebitTaxInputAmount()));
                creditTotal = creditTotal.add(DecimalUtil.avoidNull(d.getCreditBalanceAmount()).add(
                                                                                                    d.getCreditTaxInputAmount()));
            }
        }

        row.setCellValue(6, debitTotal, OffsetClearanceTemplate.totalAmountDebit);

        // 行の高さを設定
        row.setHeight(getTotalRowHeight());
        row.setCellValue(7, creditTotal, OffsetClearanceTemplate.totalAmountCredit);
        // The Balance row goes directly under the Total row, and its row number is what this
        // method returns.
        rowNum++;

        // 残高行作成
        row = sheet.getRow(rowNum);

        // 罫線のみの列を作成
        for (int i = 0; i < 5; i++) {
            pro = (i == 0) ? OffsetClearanceTemplate.balanceRowLeft : OffsetClearanceTemplate.balanceRow;
            row.setCellValue(i, "", pro);
        }
        row.setCellValue(5, "Balance", OffsetClearanceTemplate.balanceBoldRow);

        // 残高を作成
        BigDecimal debitBalance = BigDecimal.ZERO;
        BigDecimal creditBalance = BigDecimal.ZERO;

        if (endFlg) {
            // The difference is placed on the smaller side. Example: debit 100 and credit 150 give
            // a debit balance of 50; equal totals leave both at zero.
            if (debitTotal.compareTo(creditTotal) == -1) {
                // 貸方が多い時
                debitBalance = creditTotal.subtract(debitTotal);
            } else {
                creditBalance = debitTotal.subtract(creditTotal);
            }
        }

        row.setCellValue(6, debitBalance, OffsetClearanceTemplate.balanceAmountDebit);

        // 行の高さを設定
        row.setHeight(getTotalRowHeight());
        row.setCellValue(7, creditBalance, OffsetClearanceTemplate.balanceAmountCredit);

        // The returned number is the Balance row; the caller continues writing after it.
        return rowNum;
    }
}
