package jp.co.zaltefen.trans2.model.slip.parts;

/** TaxJournalIssuer. */
public class TaxJournalIssuer extends jp.co.zaltefen.trans2.model.TModel {
}
