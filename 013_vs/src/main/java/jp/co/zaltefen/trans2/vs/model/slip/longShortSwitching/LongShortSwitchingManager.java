/*
 * Declares the long/short switching operations: find holdings due for reclassification, turn them
 * into slip pairs that may optionally be entered, and render a check list for given slips, each
 * able to fail with TException.
 */
package jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;

public interface LongShortSwitchingManager {

    List<VsTradeDtlForSlip> getTradeDataForSlip(LongShortSwitchingSearchCondition cond) throws TException;

    List<Slip> createSlips(List<VsTradeDtlForSlip> tradeList, Company company, boolean isEntry) throws TException;

    byte[] getCheckList(Company company, List<Slip> slipList) throws TException;
}
