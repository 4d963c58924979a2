package jp.co.zaltefen.trans2.model.slip.parts;

/** JournalDetailCheck. */
public class JournalDetailCheck extends jp.co.zaltefen.trans2.model.TModel {
}
