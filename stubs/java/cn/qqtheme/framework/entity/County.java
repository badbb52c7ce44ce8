// Stand-in for the AndroidPicker library: a county (district), as read from assets/city.json.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
