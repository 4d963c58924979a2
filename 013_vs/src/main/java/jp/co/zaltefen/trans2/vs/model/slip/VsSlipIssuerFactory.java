/*
 * Maps a transaction division to a new slip issuer of the matching kind. It then gives the issuer
 * the company, user and time that it later reads through getUser and getNow.
 */
package jp.co.zaltefen.trans2.vs.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching.LongShortSwitchingSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.trade.AmortizingSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.trade.ImpairmentSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.trade.MTM_LossSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.trade.MTM_ProfitSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.trade.ReverseMTM_LossSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.trade.ReverseMTM_ProfitSlipIssuer;

public class VsSlipIssuerFactory {
	
	/**
	 * Seven divisions are handled: MTM profit, MTM loss, their two reverses, impairment,
	 * amortizing and long/short switch. Each call returns a new issuer.
	 */
	public VsSlipIssuer create(TransactionDivision tranDiv, Company company, User user ,Date now) {
	
		VsSlipIssuer issuer = null;
		
		if (tranDiv.equals(TransactionDivision.MTM_PROFIT)) {
			
			//MTM益伝票作成
			issuer = new MTM_ProfitSlipIssuer();
			
		} else if (tranDiv.equals(TransactionDivision.MTM_LOSS)) {
			
			//MTM損伝票作成
			issuer = new MTM_LossSlipIssuer();
			
		} else if (tranDiv.equals(TransactionDivision.REVERSE_PROFIT)) {
			
			//逆MTM益伝票作成
			issuer = new ReverseMTM_ProfitSlipIssuer();
			
		} else if (tranDiv.equals(TransactionDivision.REVERSE_LOSS)) {
			
			//逆MTM損伝票作成
			issuer = new ReverseMTM_LossSlipIssuer();
			
			
		} else if ( tranDiv.equals(TransactionDivision.Impairment )) {
		
			//減損処理伝票作成
			issuer = new ImpairmentSlipIssuer();
	
		} else if ( tranDiv.equals(TransactionDivision.Amortizing )) {
			
			//償却伝票作成
			issuer = new AmortizingSlipIssuer();
			
		}else if( tranDiv.equals(TransactionDivision.LongShortSwitch)){
			//長短振替
			issuer= new LongShortSwitchingSlipIssuer();			
		}
		
		// The context is set once after the branch, so every issuer kind gets the same company,
		// user and time, which createHeader uses for the approver and dates.
		issuer.setCompany(company);
		issuer.setUser(user);
		issuer.setNow(now);
			
		
		return issuer;
	}

}
