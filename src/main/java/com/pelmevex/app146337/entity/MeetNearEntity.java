package com.pelmevex.app146337.entity;

public class MeetNearEntity {
}
