/*
 * Empty abstract base for repository classes, with no members.
 */
package com.dradavo.pay.base

abstract class BaseRepository {

}
