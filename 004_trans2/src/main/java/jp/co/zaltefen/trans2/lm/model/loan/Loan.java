/*
 * Loan record keyed by capital type, holding one header and one list of detail lines per type,
 * with Principal as the default for the type-less accessors. Two more lists hold search results:
 * one of headers and one of whole loans. The synch methods copy the principal header's slip number
 * and date onto the swap-debit and swap-credit headers, and copy each header's keys onto its
 * details. clearSlip erases the slip number and date from all three types. Each of these methods
 * quietly skips a missing header or list, so callers must set headers and details first.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;

/**
 * 借入データ
 */
public class Loan extends TransferBase implements Cloneable {

    /** ヘッダ */
    protected Map<CapitalType, LoanHeader> headers = null;

    /** 明細 */
    protected Map<CapitalType, List<LoanDetail>> detailsMap = null;

    /** 検索結果 */
    protected List<LoanHeader> results = null;

    /** 検索結果 */
    protected List<Loan> loanResults = null;

    /**
     * All four collections start empty rather than null, so the type-keyed accessors can use them
     * directly.
     */
    public Loan() {
        headers = new HashMap<CapitalType, LoanHeader>();
        detailsMap = new HashMap<CapitalType, List<LoanDetail>>();
        results = new ArrayList<LoanHeader>();
        loanResults = new ArrayList<Loan>();
    }

    /**
     * Copies each map and list into a new container, so adding or removing entries on the clone
     * leaves the original alone. The LoanHeader, LoanDetail and nested Loan objects themselves are
     * shared, so editing one through the clone changes the original.
     */
    @Override
    public Loan clone() {
        try {
            Loan loan = (Loan) super.clone();

            if (headers != null) {
                loan.headers = new HashMap<CapitalType, LoanHeader>(headers);
            }

            if (detailsMap != null) {
                loan.detailsMap = new HashMap<CapitalType, List<LoanDetail>>();
                for (Map.Entry<CapitalType, List<LoanDetail>> entry : detailsMap.entrySet()) {
                    // Types mapped to a null list are left out of the copy. getDetails on the
                    // clone still returns null for them, because a missing key also gives null.
                    if (entry.getValue() != null) {
                        loan.detailsMap.put(entry.getKey(), new ArrayList<LoanDetail>(entry.getValue()));
                    }
                }
            }

            if (results != null) {
                loan.results = new ArrayList<LoanHeader>(results);
            }

            if (loanResults != null) {
                loan.loanResults = new ArrayList<Loan>(loanResults);
            }

            return loan;
        } catch (CloneNotSupportedException ex) {
            // This should not happen because the class implements Cloneable; the checked exception
            // is wrapped so clone need not declare it.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 借入伝票発行済みか
     * 
     * @return true:発行済み
     */
    public boolean isCreatedLoanSlip() {

        // Only the Principal header decides, and a loan with no principal header counts as not
        // issued.
        LoanHeader header = getHeader(CapitalType.Principal);

        if (header != null) {
            return header.isCreatedLoanSlip();
        }

        return false;
    }

    /**
     * @return headers
     */
    public Map<CapitalType, LoanHeader> getHeaders() {
        return headers;
    }

    /**
     * @param headers Sets the headers to set.
     */
    public void setHeaders(Map<CapitalType, LoanHeader> headers) {
        this.headers = headers;
    }

    /**
     * @return head
     */
    public LoanHeader getHeader() {
        // The type-less header and detail accessors all act on CapitalType.Principal.
        return getHeader(CapitalType.Principal);
    }

    /**
     * @param head Sets the head to set.
     */
    public void setHeader(LoanHeader head) {
        setHeader(CapitalType.Principal, head);
    }

    /**
     * @param type
     * @return head
     */
    public LoanHeader getHeader(CapitalType type) {
        return headers.get(type);
    }

    /**
     * @param type
     * @param header
     */
    public void setHeader(CapitalType type, LoanHeader header) {
        headers.put(type, header);
    }

    /**
     * @return detailsMap
     */
    public Map<CapitalType, List<LoanDetail>> getDetailsMap() {
        return detailsMap;
    }

    /**
     * @param detailsMap Sets the detailsMap to set.
     */
    public void setDetailsMap(Map<CapitalType, List<LoanDetail>> detailsMap) {
        this.detailsMap = detailsMap;
    }

    /**
     * @return details
     */
    public List<LoanDetail> getDetails(CapitalType type) {
        return detailsMap.get(type);
    }

    /**
     * @param details
     */
    public void setDetails(CapitalType type, List<LoanDetail> details) {
        // Stores the given list itself, so later changes the caller makes to it show in this loan.
        detailsMap.put(type, details);
    }

    /**
     * @param type
     */
    public void clearDetails(CapitalType type) {
        if (detailsMap.get(type) != null) {
            detailsMap.get(type).clear();
        }
    }

    /**
     * @param type
     * @param detail
     */
    public void addDetail(CapitalType type, LoanDetail detail) {

        // The list for a type is created on the first add, holding just this detail.
        if (detailsMap.get(type) == null) {
            List<LoanDetail> details = new ArrayList<LoanDetail>();
            details.add(detail);
            detailsMap.put(type, details);
        } else {
            detailsMap.get(type).add(detail);
        }
    }

    /**
     * @return detail
     */
    public List<LoanDetail> getDetails() {
        return getDetails(CapitalType.Principal);
    }

    /**
     * @param details Sets the details to set.
     */
    public void setDetails(List<LoanDetail> details) {
        setDetails(CapitalType.Principal, details);
    }

    public void clearDetails() {
        clearDetails(CapitalType.Principal);
    }

    /**
     * @param detail
     */
    public void addDetail(LoanDetail detail) {
        addDetail(CapitalType.Principal, detail);
    }

    /**
     * @return results
     */
    public List<LoanHeader> getResults() {
        return results;
    }

    /**
     * @param results
     */
    public void setResults(List<LoanHeader> results) {
        this.results = results;
    }

    /**
     * Null-checked because setResults may store null; addResult likewise recreates the list when
     * it is null.
     */
    public void clearResults() {
        if (results != null) {
            results.clear();
        }
    }

    /**
     * @param result
     */
    public void addResult(LoanHeader result) {
        if (results == null) {
            results = new ArrayList<LoanHeader>();
        }
        results.add(result);
    }

    /**
     * @return loanResults
     */
    public List<Loan> getLoanResults() {
        return loanResults;
    }

    /**
     * @param loanResults
     */
    public void setLoanResults(List<Loan> loanResults) {
        this.loanResults = loanResults;
    }

    public void clearLoanResults() {
        loanResults.clear();
    }

    /**
     * @param loanResult
     */
    public void addLoanResult(Loan loanResult) {
        loanResults.add(loanResult);
    }

    /**
     * スワップヘッダの伝票番号、伝票日付を元本ヘッダに合わせる
     */
    public void synchLoanSlip() {

        // With no principal header there is nothing to copy from, so the swap headers stay as they
        // are.
        LoanHeader principal = getHeader(CapitalType.Principal);

        if (principal == null) {
            return;
        }

        LoanHeader swapDebit = getHeader(CapitalType.SwapDebit);

        if (swapDebit != null) {
            // Each swap header that is present takes the principal's slip date and number, keeping
            // all three headers on one slip.
            swapDebit.setLMH_DEN_DATE(principal.getLMH_DEN_DATE());
            swapDebit.setLMH_DEN_NO(principal.getLMH_DEN_NO());
        }

        LoanHeader swapCredit = getHeader(CapitalType.SwapCredit);

        if (swapCredit != null) {
            swapCredit.setLMH_DEN_DATE(principal.getLMH_DEN_DATE());
            swapCredit.setLMH_DEN_NO(principal.getLMH_DEN_NO());
        }
    }

    /**
     * 各区分の借入明細のキーをヘッダーに合わせる
     */
    public void synchDetails() {

        // Each type is paired with its own header and list, and the overload skips a type that
        // lacks either.
        synchDetails(getHeader(CapitalType.Principal), getDetails(CapitalType.Principal));
        synchDetails(getHeader(CapitalType.SwapDebit), getDetails(CapitalType.SwapDebit));
        synchDetails(getHeader(CapitalType.SwapCredit), getDetails(CapitalType.SwapCredit));
    }

    /**
     * 借入明細のキーをヘッダーに合わせる
     * 
     * @param header
     * @param details
     */
    public void synchDetails(LoanHeader header, List<LoanDetail> details) {

        if (header == null || details == null || details.isEmpty()) {
            return;
        }

        String companyCode = header.getCompanyCode();
        String loanNo = header.getLMH_KARI_NO();
        CapitalType capcitalType = header.getLMH_CAPITAL_KBN();
        Date inputDate = header.getINP_DATE();
        Date updateDate = header.getUPD_DATE();
        String userID = header.getUSR_ID();
        String prgID = header.getPRG_ID();

        // Copies company, loan number, capital type, input and update dates, user id and program
        // id onto every detail, overwriting any values the detail held.
        for (LoanDetail dtl : details) {

            dtl.setCompanyCode(companyCode);
            dtl.setLMD_KARI_NO(loanNo);
            dtl.setLMD_CAPITAL_KBN(capcitalType);
            dtl.setINP_DATE(inputDate);
            dtl.setUPD_DATE(updateDate);
            dtl.setUSR_ID(userID);
            dtl.setPRG_ID(prgID);
        }
    }

    /**
     * 借入伝票番号、借入明細の伝票番号を消去
     */
    public void clearSlip() {

        LoanHeader principal = getHeader(CapitalType.Principal);

        if (principal == null) {
            return;
        }

        // Principal is cleared first so that synchLoanSlip then copies these nulls onto the swap
        // headers. In the reverse order, the swaps would keep the old slip number and date.
        principal.setLMH_DEN_DATE(null);
        principal.setLMH_DEN_NO(null);

        synchLoanSlip();

        // Detail slip numbers and dates are cleared per type, skipping any type with no list.
        if (getDetails(CapitalType.Principal) != null) {
            for (LoanDetail dtl : getDetails(CapitalType.Principal)) {
                dtl.setLMD_DEN_DATE(null);
                dtl.setLMD_DEN_NO(null);
            }
        }

        if (getDetails(CapitalType.SwapDebit) != null) {
            for (LoanDetail dtl : getDetails(CapitalType.SwapDebit)) {
                dtl.setLMD_DEN_DATE(null);
                dtl.setLMD_DEN_NO(null);
            }
        }

        if (getDetails(CapitalType.SwapCredit) != null) {
            for (LoanDetail dtl : getDetails(CapitalType.SwapCredit)) {
                dtl.setLMD_DEN_DATE(null);
                dtl.setLMD_DEN_NO(null);
            }
        }
    }
}
