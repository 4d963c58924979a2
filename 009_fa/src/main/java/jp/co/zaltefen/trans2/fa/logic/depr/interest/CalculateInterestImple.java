/*
 * Runs, clears and saves theoretical interest for each book of a fixed asset, changing the books
 * of the Fa passed in. calculateInterest hands each book with JOKYO_USE_KBN 1 to an
 * InterestCalculator, which replaces the book's key-currency interest list and, when IFRS is on,
 * its functional-currency list. cancel zeroes the processing year's monthly theoretical interest
 * in those lists, then recomputes the booked amounts. saveResult writes the processing year's rows
 * through FaInterestDtlDao, trying an update first and inserting only when no row was updated.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.interest;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaInterestDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaInterestDtl;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 利息計算ロジック
 */
public class CalculateInterestImple extends TModel implements CalculateInterest {
	
	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.depr.interest.CalculateInterest#calculateInterest(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	public Fa calculateInterest(Fa asset) throws TException{
		
		// calculate sets the new lists on the book object itself, so reassigning the loop variable
		// changes nothing in the list and the same Fa comes back updated.
		for (FaBook currentBook : asset.getFaBookList()) {

			// 利息計算対象外の固定資産を除外
			if (currentBook.getJOKYO_USE_KBN() != 1) {
				continue;
			}
	
			// A fresh calculator per book; the acquisition date set here is the date
			// getFunctionalDeprDetail uses to look up the functional exchange rate.
			InterestMethod cal = new InterestCalculator(getCompany());
			cal.setAcqDate(asset.getBase().getDEPR_DATE());
			currentBook = cal.calculate(currentBook);
			
		}
		return asset;
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.depr.interest.CalculateInterest#cancel(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	public void cancel(Fa asset) {
		
		for (FaBook book : asset.getFaBookList()) {

			
			// 処理年度分の理論利息を０で上書きする
			int nendo = book.getCurrentTrade().getNENDO();
			// Only rows whose NENDO equals the current trade's year are zeroed; rows of other
			// years keep their figures.
			for (FaInterestDtl interest : book.getInterestList()) {
				if(nendo == interest.getNENDO()){
					for(int i = 1; i <= 12; i++){
						interest.setRironInterestAt(i, BigDecimal.ZERO);
					}
				}
			}
			if (getCompany().getAccountConfig().isUseIfrs()) {
				for (FaInterestDtl interest : book.getFuncInterestList()) {
					if(nendo == interest.getNENDO()){
						for(int i = 1; i <= 12; i++){
							interest.setRironInterestAt(i, BigDecimal.ZERO);
						}
					}
				}
			}
			
			// 計上利息を再計算する
			InterestMethod cal = new InterestCalculator(getCompany());
			// With theory now zero, setKeijyoAmount books 0 after month TUKIDO_S and puts the
			// negative of the earlier booked months into month TUKIDO_S, so booked amounts net to
			// zero for the year.
			book.setInterestList(cal.setKeijyoAmount(book.getInterestList(), nendo, book.getCurrentTrade(CurrencyType.KEY).getTUKIDO_S()));
			if (getCompany().getAccountConfig().isUseIfrs()) {
				book.setFuncInterestList(cal.setKeijyoAmount(book.getFuncInterestList(), nendo, book.getCurrentTrade(CurrencyType.FUNCTIONAL).getTUKIDO_S()));
			}
		}
		
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.depr.interest.CalculateInterest#saveResult(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
	 */
	public void saveResult(Fa asset) {
			
		FaInterestDtlDao dao = (FaInterestDtlDao) getComponent(FaInterestDtlDao.class);
		
		for(FaBook book : asset.getFaBookList()){			
			int nendo = book.getCurrentTrade().getNENDO();
			int nendoDepr = getCompany().getFiscalPeriod().getFiscalYear(book.getCurrentTrade().getDEPR_DATE());
			
			// True when the processing year is before the fiscal year of the trade's DEPR_DATE,
			// e.g. year 2020 against 2021; such rows are inserted even when every month is zero.
			boolean isDepr = nendo < nendoDepr;
			
			for(FaInterestDtl intDtl : book.getInterestList()){
				
				if(nendo == intDtl.getNENDO()){ 
					intDtl.setINP_DATE(Util.getCurrentDate());
					intDtl.setUPD_DATE(Util.getCurrentDate());
					intDtl.setUSR_ID(getUserCode());
					intDtl.setPRG_ID(getProgramCode());
					boolean doInsert = false;

					// A count of 0 means no row exists yet; a new row is inserted only if some
					// month's theoretical interest is positive or isDepr holds, so other all-zero
					// rows are never created.
					int updateCount = dao.updateData(intDtl);

					if(updateCount == 0){
						for (int i = 0; i < 12; i++) {
							if(intDtl.getRironInterestAt(i + 1).compareTo(BigDecimal.ZERO) > 0){
								doInsert = true;
								break;
							}
						}
						if(doInsert || isDepr){
							dao.insertData(intDtl);	
						}
					}
				}
				
			}
			
			// The functional list follows the same update-then-insert rule and reuses isDepr from
			// the key trade.
			if (getCompany().getAccountConfig().isUseIfrs()) {
				for(FaInterestDtl intDtl : book.getFuncInterestList()){
					
					if(nendo == intDtl.getNENDO()){ 
						intDtl.setINP_DATE(Util.getCurrentDate());
						intDtl.setUPD_DATE(Util.getCurrentDate());
						intDtl.setUSR_ID(getUserCode());
						intDtl.setPRG_ID(getProgramCode());
						boolean doInsert = false;
	
						int updateCount = dao.updateData(intDtl);
	
						if(updateCount == 0){
							for (int i = 0; i < 12; i++) {
								if(intDtl.getRironInterestAt(i + 1).compareTo(BigDecimal.ZERO) > 0){
									doInsert = true;
									break;
								}
							}
							if(doInsert || isDepr){
								dao.insertData(intDtl);	
							}
						}
					}
					
				}
			}
			
		}
	}
}
