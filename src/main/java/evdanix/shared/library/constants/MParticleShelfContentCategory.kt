/*
 * Enum that pairs each shelf content category with a lowercase string; BrandedRow's string
 * contains a space.
 */
package evdanix.shared.library.constants

enum class MParticleShelfContentCategory(val value: String) {
  BrandedRow("branded row"),
  Media("media"),
  Content("content"),
  Episode("episode"),
  Extra("extra"),
  Article("article")
}
