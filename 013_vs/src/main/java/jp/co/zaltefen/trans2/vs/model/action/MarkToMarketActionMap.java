/*
 * Groups MarkToMarketAction objects in a TreeMap keyed by integer and applies one input to all of
 * them at once. Each method loops over the current values and calls the matching method on every
 * action. Actions added afterwards therefore miss earlier settings, and an empty map does nothing.
 * In the end all actions share the same dates, rates, tek code, tekiyou, market values and
 * optionalImpaired flag.
 */
package jp.co.zaltefen.trans2.vs.model.action;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

public class MarkToMarketActionMap extends TreeMap<Integer, MarkToMarketAction> {

	/**
	 * TSETTLEDATE]]>®ƒ‰ƒ“ƒ_İ’è
	 * 
	 * @param d
	 */
	public void setSettleDate(Date d) {
		// Only the stored date changes; each action's key-currency book value, computed at
		// construction, is not recomputed.
		for (MarkToMarketAction one : values()) {
			one.setSettleDate(d);
		}
	}

	/**
	 * ”½“]“úM°]]>®ƒ‰ƒ“ƒ_İ’è
	 * 
	 * @param d
	 */
	public void setReverseDate(Date d) {
		for (MarkToMarketAction one : values()) {
			one.setReverseDate(d);
		}
	}

	/**
	 * “úÅƒŒ[ƒgXSETTLERATE]]>®ƒ‰ƒ“ƒ_İ’è
	 * 
	 * @param d
	 */
	public void setSettleRate(BigDecimal d) {
		for (MarkToMarketAction one : values()) {
			// The settle rate is passed to each action's inherited setRate.
			one.setRate(d);
		}
	}

	/**
	 * —˜—pÒƒR[ƒhXTEK_CODE]
	 * 
	 * @param tekCode
	 */
	public void setTekCode(String tekCode) {
		for (MarkToMarketAction one : values()) {
			one.setTekCode(tekCode);
		}
	}

	/**
	 * ‚»‚Ì‘¼XTEKIYOU]]>®ƒ‰ƒ“ƒ_İ’è
	 * 
	 * @param tekiyou
	 */
	public void setTekiyou(String tekiyou) {
		for (MarkToMarketAction one : values()) {
			one.setTekiyou(tekiyou);
		}
	}

	/**
	 * –Ú•W’ÊÒƒŒ[ƒgXFUNC_RATE]]>®ƒ‰ƒ“ƒ_İ’è
	 * 
	 * @param funcRate
	 */
	public void setFuncRate(BigDecimal funcRate) {
		for (MarkToMarketAction markToMarketAction : this.values()) {
			markToMarketAction.setFuncRate(funcRate);
		}
	}

	/**
	 * ‹¤’ÊÒ¨–Ú•W’ÊÒ‚É‰~“à’l‚ğ"“à•"‚³‚¹‚éŒvZ ’²®—p B[]
	 */
	public void caluculateFunctionalValues() {
		// setMarketValueInTradeCur and setFuncRate must run first, since each action derives its
		// functional market value from those two values.
		for (MarkToMarketAction markToMarketAction : this.values()) {
			markToMarketAction.caluculateFunctionalValues();
		}
	}

	/**
	 * ‰¿ŠiIŒIŠz ‹¤’ÊÒiMARKET_VALUE_TjƒCƒ“ƒvƒbƒg
	 * 
	 * @param d
	 */
	public void setMarketValueInTradeCur(BigDecimal d) {
		for (MarkToMarketAction markToMarketAction : this.values()) {
			markToMarketAction.setMarketValueInTradeCur(d);
		}
	}

	/**
	 * ‰¿ŠiIŒIŠz ‹Lz’ÊÒiMARKET_VALUE_KjƒCƒ“ƒvƒbƒg
	 * 
	 * @param d
	 */
	public void setMarketValueInKeyCur(BigDecimal d) {
		// There is no functional-currency setter here; that value comes from
		// caluculateFunctionalValues.
		for (MarkToMarketAction markToMarketAction : this.values()) {
			markToMarketAction.setMarketValueInKeyCur(d);
		}
	}

	/**
	 * ôˆÏˆá‘ªóP‚ª”­¶‚·‚éê‡‚É‚¨‚¢‚ÄA‚»‚Ìˆá‘ªğ”÷‚ğ—L‰»‚·‚é‚©”Û‚©‚ğİ’è
	 * 
	 * @param optionalImpaired
	 */
	public void setOptionalImpaired(boolean optionalImpaired) {
		for (MarkToMarketAction markToMarketAction : this.values()) {
			markToMarketAction.setOptionalImpaired(optionalImpaired);
		}
	}
}
