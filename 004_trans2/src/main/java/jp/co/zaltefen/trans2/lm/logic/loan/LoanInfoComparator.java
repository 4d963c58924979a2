/*
 * Sorts LoanInfo objects in ascending order by four keys. The first two are the detail loan number
 * and the detail bank processing date. Next comes the header capital category, and last the detail
 * sequence number. The Comparator is raw, so passing anything that is not a LoanInfo throws
 * ClassCastException at the casts.
 */
package jp.co.zaltefen.trans2.lm.logic.loan;

import java.util.Comparator;

/**
 * LoanInfoを借入番号、銀行処理日、資本区分、明細連番の順に比較するクラス
 */
public class LoanInfoComparator implements Comparator {

    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Object o1, Object o2) {
        LoanInfo loan1 = (LoanInfo) o1;
        LoanInfo loan2 = (LoanInfo) o2;
        // 借入れ番号
        int comKariNO = loan1.getPaticular().getLMD_KARI_NO().compareTo(loan2.getPaticular().getLMD_KARI_NO());
        // 銀行処理日
        int comBnkDate = loan1.getPaticular().getLMD_BNK_DATE().compareTo(loan2.getPaticular().getLMD_BNK_DATE());

        // Both key comparisons were already evaluated above, so a null loan number or bank date in
        // either detail throws NullPointerException.
        if (comKariNO != 0) return comKariNO;

        if (comBnkDate != 0) return comBnkDate;

        // 資本区分
        if (loan1.getBaseLoan().getLMH_CAPITAL_KBN() != loan2.getBaseLoan().getLMH_CAPITAL_KBN()) {

            // Returns only 1 or -1 rather than a difference; for example, capital categories 2 and
            // 1 give 1.
            return loan1.getBaseLoan().getLMH_CAPITAL_KBN() > loan2.getBaseLoan().getLMH_CAPITAL_KBN() ? 1 : -1;
        }

        // 明細連番
        if (loan1.getPaticular().getLMD_SEQ_NO() != loan2.getPaticular().getLMD_SEQ_NO()) {

            return loan1.getPaticular().getLMD_SEQ_NO() > loan2.getPaticular().getLMD_SEQ_NO() ? 1 : -1;
        }

        // A result of 0 means all four keys match.
        return 0;
    }

}
