/*
 * Declares another empty abstract type with no members or behavior.
 */
package com.dradavo.mzsurvey.base.view.web;

public abstract class WebBaseBeta {
}
