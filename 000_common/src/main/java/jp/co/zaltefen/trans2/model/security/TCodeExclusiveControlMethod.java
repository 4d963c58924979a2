package jp.co.zaltefen.trans2.model.security;

/** TCodeExclusiveControlMethod */
public class TCodeExclusiveControlMethod {
}
