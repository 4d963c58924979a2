package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動仕訳生成Manager
 */
public interface EpPaymentMakeAutoSlip {

	/**
	 * 指定の支払情報から自動仕訳情報を生成する
	 * 
	 * @param model 支払情報
	 * @param isPaymentResult 支払結果フラグ
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] makeAutoSlip(Payment model, Boolean isPaymentResult) throws TException;

	/**
	 * 指定の支払情報から自動仕訳情報を生成する
	 * 
	 * @param models 支払情報リスト
	 * @param isPaymentResult 支払結果フラグ
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] makeAutoSlips(List<Payment> models, Boolean isPaymentResult) throws TException;

}
